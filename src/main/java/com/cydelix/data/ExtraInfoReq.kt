package com.cydelix.data

/**
 * Request of the conference's extra information (role, times, tags, waiting room) by its meeting
 * code, sent before joining.
 */
class ExtraInfoReq(val pcode: String)
