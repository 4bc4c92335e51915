/*
 * Base for team action menus: subclasses give a layout and buttons, and the frame stays visible
 * only while one of those buttons is visible.
 */
package com.cydelix.user.view.team

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class AbsTeamActionLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  abstract val layoutId: Int

  init {
    inflate(context, layoutId, this)
    initView()
  }

  abstract fun initView()

  abstract fun referenceViews(): List<View>

  fun changeViewVisibility(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
    // For example, hiding the last visible button hides the whole menu.
    visibility = if (referenceViews().filter { it.visibility == View.VISIBLE }.isNotEmpty()) View.VISIBLE else View.GONE
  }
}
