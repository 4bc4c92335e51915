/*
 * Wraps a list of folders as a single mutable data value.
 */
package com.sellelor.tudousdk.ui.taskCreate

import com.sellelor.tudousdk.vo.Folder

data class Folders(var folders: List<Folder>)
