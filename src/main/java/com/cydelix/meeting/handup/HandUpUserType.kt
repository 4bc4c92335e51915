/*
 * Integer codes for client, live and phone user types.
 */
package com.cydelix.meeting.handup

object HandUpUserType {
    // 客户端用户
    const val CLIENT = 1

    // 直播用户
    const val LIVE = 2

    // 电话用户
    const val PHONE = 3
}
