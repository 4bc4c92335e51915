/*
 * Constant keys and codes for the new-user guide: intent extra names, keys for each module's guide
 * video URL in plain and _EN variants, and keys for shared-preference flags that record whether a
 * guide was read.
 */
package com.sellelor.common.baselib_tmp.base

object BlConstants {
    const val EXTRA_NEW_GUIDE_CONTENT = "extra_new_guide_content"
    const val EXTRA_NEW_GUIDE_IMAGE = "extra_new_guide_image"
    const val EXTRA_NEW_GUIDE_FROMWHERE = "extra_new_guide_fromwhere"
    const val EXTRA_NEW_GUIDE_FROMCALENDAR = 0
    const val EXTRA_NEW_GUIDE_FROMWIKI = 1
    const val EXTRA_NEW_GUIDE_FROMTODO = 2

    //不同模块新手引导视频链接的键，以模块区分
    const val TB_WIKI_GUIDE_URL = "tb_wiki_guide_url"
    const val TB_CALENDAR_GUIDE_URL = "tb_calendar_guide_url"
    const val TB_TODO_GUIDE_URL = "tb_todo_guide_url"
    const val TB_WIKI_GUIDE_URL_EN = "tb_wiki_guide_url_en"
    const val TB_CALENDAR_GUIDE_URL_EN = "tb_calendar_guide_url_en"
    const val TB_TODO_GUIDE_URL_EN = "tb_todo_guide_url_en"
    //本地存储不同模块是否已读的标志
    const val SP_HAS_READ_WIKI = "sp_has_read_wiki"
    const val SP_HAS_READ_CALENDAR = "sp_has_read_calendar"
    const val NEWGUIDE_VIDEO_URL = "newguide_video_url"
    const val SP_NEW_GUIDE_HAS_READ = "sp_new_guide_has_read"

    /**
     * Here this is 0, while Activity.RESULT_OK is -1, so the two are not interchangeable.
     */
    const val RESULT_OK = 0


    const val REQUEST_PWD = "password"

}
