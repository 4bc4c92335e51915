/*
 * Folder kinds with integer codes; Folder uses NORMAL by default.
 */
package com.sellelor.tudousdk.vo

enum class FolderType(val value: Int) {
    EXPIRE(-1),
    TODO(0),
    NORMAL(1)
}
