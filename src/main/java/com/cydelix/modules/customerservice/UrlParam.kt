/*
 * Serializable bundle of values passed to the customer-service UI, with enums for message status
 * and click source.
 */
package com.cydelix.modules.customerservice

import java.io.Serializable

class UrlParam : Serializable {

    var uid: String? = ""
        get() {
            // A stored "0" reads back as an empty string, so a zero id appears blank; null passes
            // through unchanged.
            return if ("0" == field) {
                ""
            } else field

        }

    var userName: String? = ""

    var email: String? = ""

    var phone: String? = ""// 手机号

    var customerCode: String? = ""

    var company: String? = ""
    var pType: String? = "云会议"
    var env: String? = ""

    /**
     * These defaults equal CsSource.beforeMeeting's pair, but the class does not tie source and
     * sourceName together.
     */
    var source: Int = 2//标识点击界面来源
    var sourceName: String = "会前"

    var confId: String? = ""
    var subConfId: String? = ""

    enum class Status(val state: Int) {
        normal(0),
        unRead(1),
        closed(2)
    }

    // 标识点击界面来源
    enum class CsSource(val source: Int, val sourceName: String) {
        unLogin(1, "未登录"),
        beforeMeeting(2, "会前"),
        inMeeting(3, "会中"),
        firstLogin(4, "首次登录"),
        afterMeeting(5, "会后调研"),
        unMute(6, "会中人数多没静音")
    }
}
