/*
 * Request body that names a prize by id, 0 by default, plus user info.
 */
package com.sellelor.interaction.data

import com.sellelor.interaction.model.UserInfo

data class CancelPrizeReq(val prizeId: Long = 0L, val userInfo: UserInfo)
