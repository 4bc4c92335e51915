/*
 * Holds shared constant values: a zero result code, a password request key, three new-guide origin
 * codes with the extra and preference key names used alongside them, and key names for guide URLs,
 * each with an English variant, plus a video URL key.
 */
package com.sellelor.common.baselib.base

object BlConstants {
    const val RESULT_OK = 0
    const val REQUEST_PWD = "password"

    /**
     * The origin codes 0, 1 and 2 are distinct, so each value identifies a single source.
     */
    const val EXTRA_NEW_GUIDE_FROMCALENDAR = 0
    const val EXTRA_NEW_GUIDE_FROMWIKI = 1
    const val EXTRA_NEW_GUIDE_FROMTODO = 2
    const val EXTRA_NEW_GUIDE_FROMWHERE = "extra_new_guide_fromwhere"
    const val EXTRA_NEW_GUIDE_CONTENT = "extra_new_guide_content"
    const val EXTRA_NEW_GUIDE_IMAGE = "extra_new_guide_image"

    const val SP_NEW_GUIDE_HAS_READ = "sp_new_guide_has_read"
    const val SP_HAS_READ_WIKI = "sp_has_read_wiki"
    const val SP_HAS_READ_CALENDAR = "sp_has_read_calendar"

    const val TB_WIKI_GUIDE_URL = "tb_wiki_guide_url"
    const val TB_WIKI_GUIDE_URL_EN = "tb_wiki_guide_url_en"
    const val TB_CALENDAR_GUIDE_URL = "tb_calendar_guide_url"
    const val TB_CALENDAR_GUIDE_URL_EN = "tb_calendar_guide_url_en"
    const val TB_TODO_GUIDE_URL = "tb_todo_guide_url"
    const val TB_TODO_GUIDE_URL_EN = "tb_todo_guide_url_en"

    const val NEWGUIDE_VIDEO_URL = "newguide_video_url"
}
