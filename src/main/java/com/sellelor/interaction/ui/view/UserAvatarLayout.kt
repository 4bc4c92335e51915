package com.sellelor.interaction.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * A user's avatar: the picture at the URL when there is one, else the name's first letter.
 */
class UserAvatarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val imageView = ImageView(context)
    private val nameView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(nameView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun showAvatar(name: String?, url: String?) {
        nameView.text = name?.trim()?.take(1) ?: ""
        if (url.isNullOrEmpty()) {
            Glide.with(this).clear(imageView)
            imageView.setImageDrawable(null)
            nameView.visibility = VISIBLE
        } else {
            nameView.visibility = GONE
            Glide.with(this).load(url).into(imageView)
        }
    }
}
