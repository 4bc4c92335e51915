package com.sellelor.common.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan

object GnetUtils {
    /**
     * The lines, one under the other, each with a bullet of the given colour.
     */
    @JvmStatic
    fun addBulletSpan(color: Int, vararg lines: String): CharSequence {
        val builder = SpannableStringBuilder()
        lines.forEachIndexed { index, line ->
            val start = builder.length
            builder.append(line)
            if (index < lines.size - 1) builder.append("\n")
            builder.setSpan(BulletSpan(20, color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}
