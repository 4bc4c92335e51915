/*
 * User id, name and avatar; Serializable so instances can go through Java serialization.
 */
package com.sellelor.wikisdk.core.local.js

import java.io.Serializable

data class IUser(
        var id: Long,
        var name: String?,
        var avatar: String?,
) : Serializable
