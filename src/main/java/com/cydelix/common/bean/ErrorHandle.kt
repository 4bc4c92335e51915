/*
 * Holds an error status, which defaults to -1, plus an optional response payload and a message.
 */
package com.cydelix.common.bean

data class ErrorHandle (val status:Int = -1, val response:Any? = null, val msg:String="")
