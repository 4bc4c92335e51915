/*
 * Holds the newer sync payload; barrage and countinpage are mutable and default to zero.
 */
package com.cydelix.service.bean

data class SyncModel(val isLoop: Boolean, val force: Boolean, val layout: Int, var barrage: Int = 0,
                val list: List<Info>, var countinpage: Int = 0, val sender: Sender)
