/*
 * Pairs one UserInfo with a GiftMap; data-class equality compares both.
 */
package com.sellelor.interaction.data

import com.sellelor.interaction.model.UserInfo

data class UserGift(val user: UserInfo, val giftMap: GiftMap)
