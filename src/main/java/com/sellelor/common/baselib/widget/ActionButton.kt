/*
 * A centred TextView that takes one of three background styles, either from the
 * bl_background_style attribute or from setBackgroundStyle, and stores it as its int value.
 * updateBackgroundStyle swaps the drawable and text colour to match, and setEnabled reads the same
 * stored style to decide whether disabling dims the view.
 */
package com.sellelor.common.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sellelor.common.baselib.R

/**
 * 底部按钮控件
 *
 */
open class ActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(
    context, attrs, defStyleAttr
) {

    /**
     * 背景样式
     */
    private var backgroundStyle: Int = BackgroundStyle.SOLID.value

    /**
     * 背景样式枚举
     */
    enum class BackgroundStyle(val value: Int) {
        SOLID(0),//实心背景
        HOLLOW(1),//镂空背景
        ORANGE(2),//橙色背景
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BL_ActionButton, defStyleAttr, 0)
        // Defaults to SOLID when the attribute is absent; an XML value outside 0-2 is kept as is,
        // matches no branch below, and leaves the default background and alpha.
        backgroundStyle = a.getInt(R.styleable.BL_ActionButton_bl_background_style, BackgroundStyle.SOLID.value)
        a.recycle()
        gravity = Gravity.CENTER
        updateBackgroundStyle()
        // Passes the current enabled state back through the override so the alpha rule for the
        // style just read takes effect.
        setEnabled(isEnabled)
    }

    /**
     * 更新按钮背景资源
     */
    private fun updateBackgroundStyle() {
        when (backgroundStyle) {
            BackgroundStyle.SOLID.value -> {
                this.setBackgroundResource(R.drawable.bl_widget_action_button_bg)
                this.setTextColor(ContextCompat.getColor(context, R.color.bl_white))
            }
            BackgroundStyle.HOLLOW.value -> {
                this.setBackgroundResource(R.drawable.bl_widget_hollow_action_button_bg)
                this.setTextColor(ContextCompat.getColorStateList(context, R.color.bl_bg_widget_hollow_action_button_text))
            }
            BackgroundStyle.ORANGE.value -> {
                this.setBackgroundResource(R.drawable.bl_widget_orange_action_button_bg)
                this.setTextColor(ContextCompat.getColorStateList(context, R.color.bl_orange_one))
            }
        }
    }

    /**
     * 设置按钮背景样式
     */
    fun setBackgroundStyle(style: BackgroundStyle) {
        // Changing the style does not re-run setEnabled, so a disabled button switched away from
        // SOLID keeps its 0.3 alpha until setEnabled is called again.
        backgroundStyle = style.value
        updateBackgroundStyle()
    }

    /**
     * 设置按钮enabled状态,改变透明度
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only SOLID dims: disabled gives alpha 0.3 and enabled gives 1.0, while the other two
        // styles stay fully opaque.
        if (backgroundStyle == BackgroundStyle.SOLID.value) {
            // 实心背景
            this.alpha = if (enabled) 1.0f else 0.3f
        } else if (backgroundStyle == BackgroundStyle.HOLLOW.value) {
            // 镂空背景
            this.alpha = 1.0f
        } else if (backgroundStyle == BackgroundStyle.ORANGE.value) {
            // 橙色背景
            this.alpha = 1.0f
        }
    }
}
