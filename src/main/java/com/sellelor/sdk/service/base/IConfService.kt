/*
 * Declares the conference operations a service offers: create, cancel, update, list and detail
 * each take a request bean and report through a GnetCallback typed to the expected result.
 */
package com.sellelor.sdk.service.base

import com.sellelor.sdk.bean.CancelConferenceParam
import com.sellelor.sdk.bean.ConferenceData
import com.sellelor.sdk.bean.ConferenceDetailData
import com.sellelor.sdk.bean.ConferenceDetailParam
import com.sellelor.sdk.bean.ConferenceListParam
import com.sellelor.sdk.bean.ConferenceParam
import com.sellelor.sdk.callback.GnetCallback
import com.sellelor.sdk.conf.data.ConfInfoResponse
import com.sellelor.sdk.conf.data.ConfReqInfo
import com.sellelor.sdk.login.data.Account

interface IConfService {

    fun createConference(param: ConferenceParam, callback: GnetCallback<ConferenceData>)

    fun cancelConference(param: CancelConferenceParam, callback: GnetCallback<Any>)

    fun updateConference(param: ConferenceParam, callback: GnetCallback<ConferenceData>)

    fun getConferenceList(param: ConferenceListParam, callback: GnetCallback<List<ConferenceDetailData>>)

    fun getConferenceDetail(param: ConferenceDetailParam, callback: GnetCallback<ConferenceDetailData>)

    /**
     * Unlike the others, takes request info plus an Account and reports through optional lambdas,
     * so either may be null; error receives only a message string.
     */
    fun create(
        info: ConfReqInfo,
        account: Account,
        success: ((info: ConfInfoResponse) -> Unit)?,
        error: ((msg: String) -> Unit)?
    )
}
