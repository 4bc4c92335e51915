/*
 * Immutable record of one child order: amount, receiver identity and contact fields, receive and
 * send types with times, and an optional QR code URL.
 */
package com.sellelor.interaction.data

data class PacketOrder(
    val childOrderNo: String,
    val amount: Long,
    val receiverSourceType: Int,
    val receiverOpenId: String,
    val receiverNickName: String,
    val receiverTempId: String,
    val receiverUmsId: Long,
    val receiverName: String,
    val receiverMobile: String,
    val receiverEmail: String,
    val receiveType: Int,
    val receiveTime: String,
    val sendType: Int,
    val sendTime: String,
    val qrCodeUrl: String?
)
