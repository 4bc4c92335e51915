/*
 * Result codes: zero for success, negative values for failures; msgId defaults to 0.
 */
package com.cydelix.sdk.linkjoin

enum class ErrorCode(val code: Int, val msgId: Int = 0) {
    SUCCESS(0),
    ERROR(-1),
    EXCEPTION(-400),

    //传入的linkURl校验userInfo失败
    CHECK_USERIFO_FAILED(-200),

    FAIL_GET_PCODE(-300),

    NO_NETWORK(-100),
}
