/*
 * Caches bitmaps by string key, weighing each by row bytes times height, so maxSize counts bytes.
 */
package com.sellelor.uc.base.util;

import android.graphics.Bitmap;
import android.util.LruCache;

final class BitmapLruCache extends LruCache<String, Bitmap>
{
    BitmapLruCache(int maxSize)
    {
        super(maxSize);
    }
    
    @Override
    protected int sizeOf(String key, Bitmap bitmap)
    {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
