/*
 * Holds the values handed to IMessenger.init: app key, token, account id, numeric room id,
 * temporary conference id, own name and role.
 */
package com.sellelor.sdk.messenger

data class MessengerParam(val appKey: String,
                          val token: String,
                          val accId: String,
                          val roomId: Long,
                          val tempConfId: String,
                          val selfName: String,
                          val role: Int)
