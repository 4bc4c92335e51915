package com.sellelor.tudousdk.util

/**
 * Where a #tag# sits in a text: its first and last index, and the tag with its marks.
 */
data class TagIndex(val start: Int, val end: Int, val name: String)
