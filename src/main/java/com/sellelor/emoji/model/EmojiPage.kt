/*
 * Describes one swipeable grid page: its package id, grid size, delete-key flag and icons.
 */
package com.sellelor.emoji.model

/**
 * 分页Emoji数据，滑动切换的一页对应这个类
 */
data class EmojiPage(
  /**表示emoji分页所属分类*/
  val id: String, val row: Int, val column: Int,

  /**
   * 是否在末尾显示删除键
   */
  var showDel: Boolean = true
) {

  /**
   * 表情数据
   */
  var items: List<EmojiIcon> = ArrayList()

  /**
   * The number of grid cells, e.g. 3 rows × 7 columns gives 21.
   */
  val capacity: Int get() = row * column


}
