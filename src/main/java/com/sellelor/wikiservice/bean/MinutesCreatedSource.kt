package com.sellelor.wikiservice.bean

/**
 * value holds the Chinese label for each creation source.
 */
enum class MinutesCreatedSource(val value: String) {
    /**
     * 纪要来源 - 纪要栏
     */
    TITLE_BAR("纪要栏"),

    /**
     * 纪要来源 - 新纪要按钮
     */
    CREATE_BUTTON("新纪要按钮"),

    /**
     * 纪要来源 - 会议详情写纪要
     */
    CONF_DETAIL("会议详情写纪要"),

    /**
     * 纪要来源 - 消息提醒写纪要
     */
    MESSAGE("消息提醒写纪要")
}
