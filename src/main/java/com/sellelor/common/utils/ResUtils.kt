package com.sellelor.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Resource lookups.
 */
object ResUtils {
    @JvmStatic
    fun getColor(context: Context?, id: Int): Int = ContextCompat.getColor(context!!, id)

    @JvmStatic
    fun getString(context: Context?, id: Int): String = context!!.getString(id)

    @JvmStatic
    fun getDrawable(context: Context?, id: Int): Drawable = ContextCompat.getDrawable(context!!, id)!!
}
