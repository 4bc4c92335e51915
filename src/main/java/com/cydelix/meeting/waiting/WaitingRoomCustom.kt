/*
 * Plain mutable holder for four optional waiting-room display strings, null by default.
 */
package com.cydelix.meeting.waiting

class WaitingRoomCustom(){
    var logo: String? = null
    var title: String? = null
    var desc: String? = null
    var info: String? = null
}
