package com.sellelor.common.baselib_tmp.util

import java.security.MessageDigest

object UniqueKeyUtils {
    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes.
     */
    @JvmStatic
    fun generateMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
