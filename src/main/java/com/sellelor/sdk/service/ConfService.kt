/*
 * Runs conference requests through ServiceManager.request, where the first lambda makes the API
 * call and the second routes the response to the caller's callbacks. create takes its base URL
 * from the given account and reports through optional lambdas. Every other method uses the
 * companion's uniformUrl and reports through a GnetCallback, passing the response code and message
 * on failure. A successful response with no kData can end without either callback being called.
 */
package com.sellelor.sdk.service

import com.sellelor.sdk.GnetApi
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
import com.sellelor.sdk.service.base.IConfService

class ConfService : IConfService {
    companion object {
        /**
         * Read once when the companion is initialised, so later changes to GnetApi.getUniformUrl() do
         * not reach these calls.
         */
        private val uniformUrl = GnetApi.getUniformUrl()
    }

    override fun create(
        conf: ConfReqInfo,
        account: Account,
        success: ((ConfInfoResponse) -> Unit)?,
        fail: ((String) -> Unit)?
    ) {
        // If the account has no server URLs or any link down to url is null, no request is made
        // and neither success nor fail is called.
        account.serverUrls?.service?.uniformserver?.url?.let { url ->
            ServiceManager.request({ ServiceManager.confApiService(url).requestCreateConf(conf) },
                {
                    if (it.isSuccess) {
                        // A successful response whose kData is null invokes neither lambda.
                        it.kData?.let { data -> success?.invoke(data) }
                    } else {
                        fail?.invoke(it.kMessage)
                    }
                })
        }
    }

    override fun getConferenceDetail(conferenceDetailParam: ConferenceDetailParam, callback: GnetCallback<ConferenceDetailData>) {
        ServiceManager.request({ ServiceManager.confApiService(uniformUrl).getConferenceDetail(conferenceDetailParam) },
            {
                // The detail is the first entry of the returned list
                if (it.isSuccess && (it.kData?.size ?: 0) > 0) {
                    // The guard above makes kData non-null with at least one entry, so the !! and
                    // index 0 cannot throw; a successful but empty list (size 0) is sent to
                    // onFailure with the response code.
                    callback.onSuccess(it.kData!![0])
                } else {
                    callback.onFailure(it.code, it.kMessage)
                }
            })
    }

    override fun getConferenceList(conferenceListParam: ConferenceListParam, callback: GnetCallback<List<ConferenceDetailData>>) {
        ServiceManager.request({ ServiceManager.confApiService(uniformUrl).getConferenceList(conferenceListParam) },
            {
                if (it.isSuccess) {
                    // Unlike the detail call, an empty list here still counts as success.
                    callback.onSuccess(it.kData)
                } else {
                    callback.onFailure(it.code, it.kMessage)
                }
            })
    }

    override fun createConference(conferenceParam: ConferenceParam, callback: GnetCallback<ConferenceData>) {
        ServiceManager.request({ ServiceManager.confApiService(uniformUrl).createConference(conferenceParam) },
            {
                if (it.isSuccess) {
                    // As in create, a successful response with null kData calls neither onSuccess
                    // nor onFailure.
                    it.kData?.let(callback::onSuccess)
                } else {
                    callback.onFailure(it.code, it.kMessage)
                }
            })
    }

    override fun updateConference(conferenceParam: ConferenceParam, callback: GnetCallback<ConferenceData>) {
        ServiceManager.request({ ServiceManager.confApiService(uniformUrl).updateConference(conferenceParam) },
            {
                if (it.isSuccess) {
                    it.kData?.let(callback::onSuccess)
                } else {
                    callback.onFailure(it.code, it.kMessage)
                }
            })
    }

    override fun cancelConference(cancelConferenceParam: CancelConferenceParam, callback: GnetCallback<Any>) {
        ServiceManager.request({ ServiceManager.confApiService(uniformUrl).cancelConference(cancelConferenceParam)  },
            {
                if (it.isSuccess) {
                    // The raw data field is passed rather than kData, matching the callback's Any
                    // type.
                    callback.onSuccess(it.data)
                } else {
                    callback.onFailure(it.code, it.kMessage)
                }
            })
    }
}
