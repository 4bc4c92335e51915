/*
 * Holds app-wide constants in one companion object: participant role codes, Int audio-type codes,
 * String user voice-mode codes, a video count cap, a preference key, an app id and day-name
 * labels.
 */
package com.cydelix.tangmeeting.util

class Constant {
    companion object {
        // 三种身份
        const val ROLE_COMMON = 0
        const val ROLE_HOST = 1
        const val ROLE_SPEAKER = 2

        const val AUDIO_TYPE_CALLIN = 3 // 电话入会
        const val VIDEO_MAX_COUNT = 25;
        const val SPF_KEY_ENV = "gnet_env";
        const val appID = "6"

        /**
         * These voice-mode codes are Strings "0" to "3", kept apart from the Int AUDIO_TYPE_*
         * codes.
         */
        const val USER_VOICE_VOIP_PSTN = "0" // VoIP+PSTN
        const val USER_VOICE_PSTN = "1"
        const val USER_VOICE_VOIP = "2"
        const val USER_VOICE_LOCAL_CALL_IN = "3"

        // 音频类型 -- 当前会议实时
        const val AUDIO_TYPE_NONE = 0
        const val AUDIO_TYPE_VOIP = 1
        const val AUDIO_TYPE_PSTN = 2

        /** Day names indexed by Calendar.DAY_OF_WEEK (1 Sunday ... 7 Saturday); index 0 is unused. */
        @JvmField
        val WEEK_DAYS = arrayOf("", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    }
}
