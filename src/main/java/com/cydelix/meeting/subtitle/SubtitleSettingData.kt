/*
 * Holds a display title and a SubtitleService language, with a mutable isSelect flag that defaults
 * to false.
 */
package com.cydelix.meeting.subtitle

import com.cydelix.service.SubtitleService

data class SubtitleSettingData(var title: String, var lang: SubtitleService.SubtitleLanguage, var isSelect: Boolean = false)
