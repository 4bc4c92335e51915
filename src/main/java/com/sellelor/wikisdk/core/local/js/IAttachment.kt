/*
 * Holds an attachment's local id, url, name and size, all nullable.
 */
package com.sellelor.wikisdk.core.local.js

data class IAttachment constructor(
    var localId: Long?,
    var url: String?,
    var name: String?,
    var size: String?
)
