/*
 * Inflates a shared portrait layout into this LinearLayout and exposes its image view and text
 * view as mutable properties for callers or subclasses to fill.
 */
package com.sellelor.uc.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sellelor.uc.R

open class HybridAvatarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var ivAvatar: ImageView
    var tvAvatar: TextView

    init {
        // inflate attaches the layout's views as children of this view, so the two lookups below
        // can find them.
        inflate(context, R.layout.group_avatar_common_portrait, this)
        ivAvatar = findViewById(R.id.common_portrait_iv)
        tvAvatar = findViewById(R.id.common_portrait_tv)
    }

}
