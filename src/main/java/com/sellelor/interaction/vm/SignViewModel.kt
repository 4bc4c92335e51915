/*
 * Checks and records sign-ins through the sign service, using quickLaunch request blocks with
 * success, failure and exception handlers. The instance isSigned hands its answer to a callback,
 * while signUser writes each outcome into a companion map keyed by signId that the static isSigned
 * reads. Failures show a toast, falling back to a fixed message when there is no text.
 */
package com.sellelor.interaction.vm

import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.model.SignStatus
import com.sellelor.interaction.data.SignUserReq
import com.sellelor.interaction.statistic.StatisticEnum
import com.sellelor.interaction.service.ServiceManager

class SignViewModel: BaseViewModel() {
    var currentSignId = 0L
    companion object {
        /**
         * Lives in the companion object, so every SignViewModel instance shares these results.
         */
        val signResultData = HashMap<Long,Boolean>()
        fun isSigned(signId: Long): Boolean {
            // An id with no entry and an id stored as false both return false.
            return signResultData[signId] == true
        }
    }
    /**
     * 是否签到
     * @param signUserReq SignUserReq
     * @param sign Function1<Boolean, Unit>
     */
    fun isSigned(signUserReq: SignUserReq, sign: (Boolean) -> Unit){
        quickLaunch<SignStatus> {
            request{ ServiceManager.signService().isSigned(signUserReq) }
                onSuccessRsp {
                    // Only status 1 counts as signed; a null kData gives false.
                    sign(it.kData?.status==1)
                }
                onFailure {
                    // The callback still gets false here and on exception, so the caller hears
                    // back on those paths too.
                    sign(false)
                    showToast(it ?: "未知错误")
                }
                onException {
                    sign(false)
                    showToast(it?.localizedMessage ?: "未知错误")
                }
        }
    }

    /**
     * 用户签到
     * @param signUserReq SignUserReq
     */
    fun signUser(signUserReq: SignUserReq){
        quickLaunch {
            request{ ServiceManager.signService().signUser(signUserReq) }
                onSuccessRsp {
                    // Marks the id signed for the static isSigned, then counts the sign-in
                    // statistic.
                    signResultData[signUserReq.signId] = true
                    RealInteraction.statistic(StatisticEnum.SIGN_NUM)
                }
                onFailure {
                    // A false entry replaces any earlier true for the same signId.
                    signResultData[signUserReq.signId] = false
                    showToast(it ?: "未知错误")
                }
                onException {
                    signResultData[signUserReq.signId] = false
                    showToast(it?.localizedMessage ?: "未知错误")
                }
        }
    }
}
