package com.sellelor.interaction.util

import android.content.Context

/** dp to pixels on this context's screen, rounded. */
fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dp2pxOf")
fun Context.dp2px(dp: Int): Int = dp2px(this, dp)
