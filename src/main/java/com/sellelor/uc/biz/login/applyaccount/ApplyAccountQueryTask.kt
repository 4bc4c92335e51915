/*
 * Fetches the account-application URL synchronously and hands the result to the callback on the
 * thread running the task, without error handling of its own.
 */
package com.sellelor.uc.biz.login.applyaccount

import com.sellelor.uc.activity.ItemCallback
import com.sellelor.uc.api.UcApi
import com.sellelor.uc.base.common.ReturnMessage

/**
 * 账号申请 RUNNABLE
 *
 * @param callback 账号申请回调
 */
internal class ApplyAccountQueryTask(
    private val callback: ItemCallback<ReturnMessage>
) : Runnable {
    override fun run() {
        val returnMsg = UcApi.getInstance().fetchAccountApplyUrl()
        callback.onItem(returnMsg)
    }
}
