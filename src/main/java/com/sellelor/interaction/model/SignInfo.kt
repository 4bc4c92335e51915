/*
 * Carries one sign-in sheet's state; only serverTime is a var, so it alone can change after
 * construction.
 */
package com.sellelor.interaction.model

import java.util.Date

/**
 * No field has a default or is nullable, so every value must be given when constructing.
 */
data class SignInfo(
    val conferenceId: String, //会议Id
    val createDate: Date, //签到单创建时间
    val creator: Creator,//签到单创建人
    val customerCode: String, //租户code
    val duration: Int, // 签到时长
    val endDate: Date, // 签到结束时间
    var serverTime: Long, // 服务器当前时间 ms
    val signCount: Int, //已签到人数
    val signId: Long, //主键ID
    val signRate: Int, //	签到率
    val signState: Int,//签到状态, 0:已结束,1：进行中
    val tempConfId: String, //tempId
    val title: String, //标题
    val unSignCount: Int  //未签到人数
): IInteractionData {
    /**
     * Prints all fourteen constructor fields by name, with string and Date values in quotes.
     */
    override fun toString(): String {
        return "SignInfo(conferenceId='$conferenceId', createDate='$createDate', creator=$creator, customerCode='$customerCode', duration=$duration, endDate='$endDate', serverTime=$serverTime, signCount=$signCount, signId=$signId, signRate=$signRate, signState=$signState, tempConfId='$tempConfId', title='$title', unSignCount=$unSignCount)"
    }
}
