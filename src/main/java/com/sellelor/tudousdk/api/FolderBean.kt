/*
 * Pairs a nullable folder_name with a nullable order_num, both defaulting to null.
 */
package com.sellelor.tudousdk.api

data class FolderBean(
        val folder_name: String? = null,
        val order_num: Long? = null
)
