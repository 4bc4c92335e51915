/*
 * Four optional fields, serialized whole to a JSON string through Gson.
 */
package com.cydelix.service.bean

import com.google.gson.Gson

data class CustomStrBean(
    val PFDT: PFDT? = null,
    val JH: Int? = null,
    val H: Int? = null,
    val T: String? = null
) {
    fun toJson(): String = Gson().toJson(this)
}
