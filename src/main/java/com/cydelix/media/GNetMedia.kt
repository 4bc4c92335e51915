/*
 * Holds a picked media file's path and name, plus an optional compressed path.
 */
package com.cydelix.media

class GNetMedia(val path: String, val name: String) {
    var compressPath : String? = null
}
