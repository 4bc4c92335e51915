/*
 * Runs the interaction-card server calls through BaseViewModel's quickLaunch builder and posts
 * each outcome to the UI. Each method's request block calls
 * ServiceManager.interactionCardService(). Then onSuccessRsp, onFailure or onException publishes
 * the result to that operation's own LiveData. On failure or exception that LiveData receives
 * null, so observers must read null as "the call did not succeed". Any error message is usually
 * shown as a toast as well. sendAnswer also records each survey's reply in answerRspMapLiveData,
 * keyed by surveyId.
 */
package com.sellelor.interaction.vm

import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.interaction.data.CancelPrizeReq
import com.sellelor.interaction.data.EmptyEntity
import com.sellelor.interaction.data.GiftCountReq
import com.sellelor.interaction.data.RankUserReq
import com.sellelor.interaction.data.StopSignReq
import com.sellelor.interaction.data.StopSignRsp
import com.sellelor.interaction.data.StopSurveyReq
import com.sellelor.interaction.data.UserGift
import com.sellelor.interaction.data.UserRank
import com.sellelor.interaction.model.Answer
import com.sellelor.interaction.model.AnswerInfo
import com.sellelor.interaction.model.SurveyInfo
import com.sellelor.interaction.service.ServiceManager

class InteractionViewModel : BaseViewModel() {

    val sendAnswerLiveData = MutableLiveData<EmptyEntity>()
    /**
     * Starts as an empty map rather than null, so callers can put Answer entries into value
     * directly without creating it first.
     */
    val answerTempInfoLiveData = MutableLiveData<MutableMap<Int, Answer>>().apply {
        value = mutableMapOf()
    }
    val rankInfoLiveData = MutableLiveData<UserRank>()

    /**
     * Starts empty so the put in sendAnswer never meets a null map; a value can be null when a
     * successful response carries no kData.
     */
    val answerRspMapLiveData = MutableLiveData<HashMap<Long, EmptyEntity?>>().apply {
        value = hashMapOf()
    }
    val updateAnswerCountLiveData = MutableLiveData<Boolean>()

    val stopSurveyLiveData = MutableLiveData<EmptyEntity>()

    val stopSignLiveData = MutableLiveData<StopSignRsp>()

    val cancelPrizeLiveData = MutableLiveData<EmptyEntity>()

    val giftCountLiveData = MutableLiveData<List<UserGift>>()

    val voteInfoLiveData = MutableLiveData<SurveyInfo>()

    var votePageIndex = 0

    /**
     * Submits one survey answer; the response body is both stored per survey and emitted once on
     * sendAnswerLiveData.
     */
    fun sendAnswer(answerInfo: AnswerInfo) =
        quickLaunch {
            request {
                ServiceManager.interactionCardService().answer(answerInfo)
            }
            onSuccessRsp {
                // The map is changed in place, which does not notify its observers. The put runs
                // before postValue, so an observer of sendAnswerLiveData already finds this
                // survey's entry.
                answerRspMapLiveData.value?.put(answerInfo.surveyId, it.kData)
                sendAnswerLiveData.postValue(it.kData)
            }
            onFailure {
                // Null tells observers the answer was not accepted; a toast follows only if a
                // message exists.
                sendAnswerLiveData.postValue(null)
                it?.run { showToast(this) }
            }
            onException { throwable ->
                sendAnswerLiveData.postValue(null)
                throwable?.localizedMessage?.run { showToast(this) }
            }
        }

    fun stopSurvey(stopSurveyReq: StopSurveyReq) =
        quickLaunch {
            request {
                ServiceManager.interactionCardService().stopSurvey(stopSurveyReq)
            }
            onSuccessRsp {
                stopSurveyLiveData.postValue(it.kData)
            }
            // The failure message may be null, in which case the LiveData still gets null but no
            // toast appears.
            onFailure {
                stopSurveyLiveData.postValue(null)
                it?.run { showToast(this) }
            }
            onException {
                stopSurveyLiveData.postValue(null)
                it?.localizedMessage?.run { showToast(this) }
            }
        }

    fun stopSign(stopSignReq: StopSignReq) =
        quickLaunch {
            request {
                ServiceManager.interactionCardService().stopSign(stopSignReq)
            }
            onSuccessRsp {
                stopSignLiveData.postValue(it.kData)
            }
            onFailure {
                stopSignLiveData.postValue(null)
                it?.run { showToast(this) }
            }
            onException {
                stopSignLiveData.postValue(null)
                it?.localizedMessage?.run { showToast(this) }
            }
        }

    /**
     * Same success, failure and exception handling as stopSurvey and stopSign, differing only in
     * request and target LiveData.
     */
    fun cancelPrize(cancelPrizeReq: CancelPrizeReq) =
        quickLaunch {
            request {
                ServiceManager.interactionCardService().cancelPrize(cancelPrizeReq)
            }
            onSuccessRsp {
                cancelPrizeLiveData.postValue(it.kData)
            }
            onFailure {
                cancelPrizeLiveData.postValue(null)
                it?.run {
                    showToast(this)
                }
            }
            onException {
                cancelPrizeLiveData.postValue(null)
                it?.localizedMessage?.run {
                    showToast(this)
                }
            }
        }

    fun getGiftCount(giftCountReq: GiftCountReq) =
        quickLaunch {
            request {
                // The service method is named gitCount as it stands; its list result feeds
                // giftCountLiveData.
                ServiceManager.interactionCardService().gitCount(giftCountReq)
            }
            onSuccessRsp {
                giftCountLiveData.postValue(it.kData)
            }
            onFailure {
                giftCountLiveData.postValue(null)
                it?.run {
                    showToast(this)
                }
            }
            onException {
                giftCountLiveData.postValue(null)
                it?.localizedMessage?.run {
                    showToast(this)
                }
            }
        }

    fun getUserRank(rankUserReq: RankUserReq) =
        quickLaunch {
            request {
                ServiceManager.interactionCardService().getRankUserList(rankUserReq)
            }
            onSuccessRsp {
                rankInfoLiveData.postValue(it.kData)
            }
            onFailure {
                // Null is posted before the message check, so observers learn of the failure even
                // when the toast is suppressed.
                rankInfoLiveData.postValue(null)
                // failure messages containing "end" are not shown to the user
                if (it?.contains("end") == true) return@onFailure
                it?.run {
                    showToast(this)
                }
            }
            onException {
                rankInfoLiveData.postValue(null)
                // Exception messages are never filtered, unlike the failure branch above.
                it?.localizedMessage?.run { showToast(this) }
            }
        }
}
