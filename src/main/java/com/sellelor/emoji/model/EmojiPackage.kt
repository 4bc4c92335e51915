/*
 * A serializable group of emoji icons under one package id.
 */
package com.sellelor.emoji.model

import java.io.Serializable

class EmojiPackage(val id: String, val emojis: List<EmojiIcon>) : Serializable {
  /**
   * Two packages are equal when their ids match, whatever their emoji lists hold; hashCode uses
   * the same id so the two stay consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is EmojiPackage) return false
    return other.id == this.id
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String {
    return "EmojiPackage(id=$id, emojis=$emojis)"
  }


}
