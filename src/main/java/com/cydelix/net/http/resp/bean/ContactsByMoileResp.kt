/*
 * Response holder for a contact lookup: a user id plus an optional list of contact entries.
 */
package com.cydelix.net.http.resp.bean

class ContactsByMoileResp {

     var userId: Long = 0
     /**
      * Null until set, so callers must handle a missing list.
      */
     var contactsList: List<ContactBean>? = null

     class ContactBean {
        var email: String? = null
        var mobile: String? = null
        var countryCode: String? = null
        var cityCode: String? = null
        var officePhone: String? = null
        var contactName: String? = null
     }
}
