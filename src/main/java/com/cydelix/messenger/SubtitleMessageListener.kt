/*
 * Callback interface for speech-to-text subtitles and their translations, with empty default
 * bodies so implementers override only what they need.
 */
package com.cydelix.messenger

interface SubtitleMessageListener {
    //收到字幕消息
    fun onSubtitleMessageReceived(
        srcLang: String,
        userId: String,
        userName: String,
        message: String
    ) {
    }

    //收到翻译字幕消息
    fun onSubtitleTranslateReceived(
        dstLang: String,
        userId: String,
        userName: String,
        message: String
    ) {
    }
}
