package com.cydelix.sdk.linkjoin

/**
 * 判断是否为会议链接
 */
fun isLink(text: String): Boolean {
    // Only the scheme prefix is checked; the rest of the text is not validated.
    return text.startsWith("http://", true) || text.startsWith("https://", true)
}
