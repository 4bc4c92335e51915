/*
 * Groups background items under one id, keeping the item list mutable.
 */
package com.cydelix.beauty.bean

data class BeautyBackgroundGroup(val id: String, val list: MutableList<BeautyBackgroundItem>)
