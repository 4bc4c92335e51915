/*
 * Pairs an integer type, which defaults to 0, with a nullable phoneNum.
 */
package com.cydelix.common.bean

data class PstnResult(val type:Int = 0, val phoneNum: String?="")
