package com.sellelor.common.utils

object VerifyUtil {
    private val USER_NAME = Regex("^[\\u4e00-\\u9fa5A-Za-z0-9_\\-. ]+$")

    /**
     * A user name takes Chinese characters, letters, digits, spaces and "_-.".
     */
    @JvmStatic
    fun isValidUserName(name: String?): Boolean = !name.isNullOrBlank() && USER_NAME.matches(name)
}
