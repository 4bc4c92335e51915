/*
 * Holds the registered market proxy and decides whether the market layer is active.
 */
package com.cydelix.modules.market

import com.cydelix.TangSdkApp
import com.cydelix.modules.Modules

/**
 * 行业套皮层
 */
interface MarketModule {
    var marketProxy: IMarketProxy?

    fun initMarket(marketProxy: IMarketProxy) {
        this.marketProxy = marketProxy
    }

    fun isMarketInited(): Boolean = marketProxy != null

    /**
     * Needs the proxy registered in Modules and at least one market type; a null list counts as
     * empty.
     */
    fun marketEnable(): Boolean = if (Modules.isMarketInited()) {
        !TangSdkApp.qsConfig.getMarketTypes().isNullOrEmpty()
    } else false
}
