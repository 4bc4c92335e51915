/*
 * Holds the users receiving a star prize; the receiver list may be null.
 */
package com.sellelor.interaction.model

data class StarPrizeInfo(
    val receivers: List<UserInfo>?
)
