/*
 * Serializable storage request naming a key, with optional user id, value and default.
 */
package com.sellelor.interaction.data.request

import java.io.Serializable

data class StorageRequest(
    var userId: Int? = -1,  // todo 是否可以去掉默认值啊
    var key: String,
    var value: String? = null,
    var default: String? = "",
) : Serializable
