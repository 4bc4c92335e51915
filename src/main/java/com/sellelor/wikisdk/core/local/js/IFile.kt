/*
 * Describes a file by a required local id, optional local and server paths, and a type defaulting
 * to "media".
 */
package com.sellelor.wikisdk.core.local.js

data class IFile(var localId: Long,
                    var localPath: String?,
                    var serverPath: String?,
                    var type: String="media")
