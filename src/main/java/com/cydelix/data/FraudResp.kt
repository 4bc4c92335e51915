/*
 * Holds user status fields; showFraudTip is true only when antiFraudTips is 1.
 */
package com.cydelix.data

data class FraudResp(
    val userId: Int,
    val userStatus: Int,
    val userCorpType: Int,
    val antiFraudTips: Int
) {
    fun showFraudTip(): Boolean {
        return antiFraudTips == 1
    }
}
