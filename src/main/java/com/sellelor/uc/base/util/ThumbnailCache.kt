/*
 * Maps a Base64 string key to thumbnail data through an LruCache of weak references. maxSize
 * counts entries, because sizeOf is not overridden. A thumbnail held nowhere else may be
 * collected, so a later get can return null.
 */
package com.sellelor.uc.base.util

import android.util.LruCache
import java.lang.ref.WeakReference

/**
 * Description:
 * - 缓存缩略图
 * - 使用内存级缓存，采用LruCache
 */

class ThumbnailCache(val maxSize: Int) {
  private val cache: LruCache<String, WeakReference<ThumbInfo>> by lazy { LruCache<String, WeakReference<ThumbInfo>>(maxSize) }
  fun getThumbInfo(base64Str: String): ThumbInfo? { return cache.get(base64Str)?.get()
  }
  fun putThumbInfo(base64Str: String, thumbInfo: ThumbInfo) {
    cache.put(base64Str, WeakReference(thumbInfo))
  }

  data class ThumbInfo(
    val data: ByteArray = ByteArray(0), val width: Int = 0, val height: Int = 0)
}
