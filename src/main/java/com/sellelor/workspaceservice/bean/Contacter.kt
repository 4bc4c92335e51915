/*
 * Holds a contact's id, name and avatar URL, with defaults so it can be built without arguments.
 */
package com.sellelor.workspaceservice.bean

data class Contacter(
    val id: Int = 0,
    val name: String? = "",
    val avatarUrl: String? = ""
)
