/*
 * Describes an audio recording; getInstance builds one from a timestamp and a file path.
 */
package com.sellelor.wikisdk.core.local.js

import com.blankj.utilcode.util.TimeUtils
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.base.Constant
import com.sellelor.wikisdk.util.VoiceUtil
import com.sellelor.wikisdk.util.appContext

data class ISoundRecord(
        var name: String?,
        var duration: Any?,
        var url: String?,
        var size: Any?,
) {
    companion object {
        fun getInstance(timeMillis: Long, filePath: String): ISoundRecord {
            // The name is the localized prefix followed by timeMillis, formatted with the
            // audio-name date pattern.
            val name = appContext.getString(R.string.wk_audio_name_prefix)+TimeUtils.millis2String(timeMillis, Constant.DATE_FORMAT_4_AUDIO_NAME)
            // VoiceUtil reads the duration and size from the file, and both are kept as untyped
            // Any? values.
            val duration = VoiceUtil.getVoiceDuration(filePath)
            val size = VoiceUtil.getSize(filePath)
            return ISoundRecord(name, duration, filePath, size)
        }
    }
}
