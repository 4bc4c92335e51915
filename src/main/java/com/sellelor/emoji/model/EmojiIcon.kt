/*
 * A serializable emoji entry with a package id and a name; toString also prints desc, which is
 * empty by default.
 */
package com.sellelor.emoji.model

import java.io.Serializable

/**
 * 一般Emoji实体
 */
open class EmojiIcon(private val packageId: String, val name: String) : Serializable {
  private var desc: String = ""

  override fun toString(): String {
    return "EmojiIcon(packageId='$packageId', name='$name', desc=$desc)"
  }
}
