/*
 * Maps string keys to thumbnail data in an LruCache capped at maxSize entries and built on first
 * use; values are weakly held, so get returns null once collected.
 */
package com.sellelor.uc.base.util

import android.util.LruCache
import java.lang.ref.WeakReference

class LruThumbCache(val maxSize: Int) {
    private val cache: LruCache<String, WeakReference<ThumbInfo>> by lazy { LruCache(maxSize) }

    operator fun get(base64Str: String): ThumbInfo? {
        return cache[base64Str]?.get()
    }

    operator fun set(base64Str: String, thumbInfo: ThumbInfo) {
        cache.put(base64Str, WeakReference(thumbInfo))
    }

    data class ThumbInfo(
        val data: ByteArray = ByteArray(0),
        val width: Int = 0,
        val height: Int = 0
    )
}
