/*
 * Serializable bundle of user and meeting details, passed to the service screen as the "param"
 * extra; source and sourceName default to beforeMeeting (2).
 */
package com.sellelor.customer.bean

import java.io.Serializable

class CsParam : Serializable {

    var uid: String? = ""
        get() {
            // A uid of "0" reads back as empty; null and other values pass through.
            return if ("0" == field) {
                ""
            } else field
        }

    var userName: String? = ""

    var email: String? = ""

    var phone: String? = ""

    var customerCode: String? = ""

    var company: String? = ""


    var pType: String? = "云会议"

    var env: String? = ""


    var source: Int = CsSource.beforeMeeting.source

    var sourceName: String = CsSource.beforeMeeting.sourceName

    var confId: String? = ""

    var subConfId: String? = ""


    enum class CsSource(val source:Int, val sourceName:String){
        unLogin(1,"未登录"),
        beforeMeeting(2,"会前"),
        inMeeting(3,"会中"),
        firstLogin(4,"首次登录"),
        afterMeeting(5,"会后调研"),
        unMute(6,"会中人数多没静音")
    }

    enum class Status(val state:Int){
        normal(0),
        unRead(1),
        closed(2)
    }
}
