package com.sellelor.interaction.service

import com.sellelor.common.mvvm.http.RetrofitFactory
import com.sellelor.interaction.api.API

/**
 * The interaction services, each built by RetrofitFactory against API.BASE_URL.
 */
object ServiceManager {

    fun interactionCardService(): InteractionCardService {
        RetrofitFactory.addBaseUrl(InteractionCardService::class.java, API.BASE_URL)
        return RetrofitFactory.getService(InteractionCardService::class.java)
    }

    fun signService(): SignService {
        RetrofitFactory.addBaseUrl(SignService::class.java, API.BASE_URL)
        return RetrofitFactory.getService(SignService::class.java)
    }

    fun redPacketService(): RedPacketService {
        RetrofitFactory.addBaseUrl(RedPacketService::class.java, API.BASE_URL)
        return RetrofitFactory.getService(RedPacketService::class.java)
    }
}
