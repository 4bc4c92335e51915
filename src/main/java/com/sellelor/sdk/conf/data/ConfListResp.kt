/*
 * Listing response with an icalendar string and a page count held as text.
 */
package com.sellelor.sdk.conf.data

data class ConfListResp(
     val icalendar: String,
     val pagecount: String

)
