/*
 * Pairs a MarketingInfo with an integer type, as listed in both replies' failed_data.
 */
package com.sellelor.sdk.login.data

data class MarketingInfoAndType(
    val marketing_info: MarketingInfo?,
    val marketing_type: Int?
)
