/*
 * Holds string keys and integer codes for the new-user guide: intent extra names, preference keys,
 * and config names with an English variant for each guide.
 */
package com.sellelor.common.baselib.base

object NewGuideConstants {

    const val EXTRA_NEW_GUIDE_IMAGE = "extra_new_guide_image"
    const val EXTRA_NEW_GUIDE_CONTENT = "extra_new_guide_content"
    /**
     * IntentExtra参数，枚举标示,是来自什么地方的新人引导页
     */
    const val EXTRA_NEW_GUIDE_FROMWHERE = "extra_new_guide_fromwhere"

    const val EXTRA_NEW_GUIDE_FROMCALENDAR = 0
    const val EXTRA_NEW_GUIDE_FROMWIKI = 1
    const val EXTRA_NEW_GUIDE_FROMTODO = 2

    const val SP_HAS_READ_CALENDAR = "sp_has_read_calendar"
    const val SP_HAS_READ_WIKI = "sp_has_read_wiki"
    const val SP_NEW_GUIDE_HAS_READ = "sp_new_guide_has_read"

    const val NEWGUIDE_VIDEO_URL = "newguide_video_url"

    /**
     * 日历新人引导的tb配置文件名
     */
    const val TB_CALENDAR_GUIDE_URL = "tb_calendar_guide_url"

    /**
     * 日历新人引导的tb配置文件名(英文)
     */
    const val TB_CALENDAR_GUIDE_URL_EN = "tb_calendar_guide_url_en"

    /**
     * wiki新人引导的tb配置文件名
     */
    const val TB_WIKI_GUIDE_URL = "tb_wiki_guide_url"

    /**
     * wiki新人引导的tb配置文件名（英文）
     */
    const val TB_WIKI_GUIDE_URL_EN = "tb_wiki_guide_url_en"

    /**
     * Wiki的todo新人引导的tb配置文件名
     */
    const val TB_TODO_GUIDE_URL = "tb_todo_guide_url"

    /**
     * Wiki的todo新人引导的tb配置文件名(英文)
     */
    const val TB_TODO_GUIDE_URL_EN = "tb_todo_guide_url_en"
}
