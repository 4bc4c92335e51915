package com.sellelor.sdk.login.data

/**
 *   global item
 */
data class Global(

    /**
     * box description, a JSON string with desc, en_desc and images (image_type, image_url)
     */
    var box_desc: String?,

    /**
     * default conf alert time, end time: total day(366), total hour(23), minute(59)
     * example:
     * {"day":366, "hour":23, "minute":59}
     */
    var default_conf_alert_time: String?,

    /**
     * default meeting duration, end time: total hour(23), minute(45)
     * example:
     * {"minute":45, "hour":23}
     */
    var default_meeting_duration: String?,

    /**
     * register url
     */
    var register_url: String?,
)
