/*
 * A popup attached to an anchor for choosing between the "fountain-pen" and "mark-pen" tools. A
 * tap sends the tool string through OnToolSelectCallBack and dismisses the popup. toolType marks
 * which button starts selected. The content is hidden until onShow has set the arrow direction and
 * padding for placement above or below the target. It closes itself on a configuration change
 * while it is showing.
 */
package com.cydelix.meeting.comment.dialog

import android.content.Context
import android.content.res.Configuration
import com.sellelor.common.popup.core.AttachPopupView
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.widget.view.StateImageButton
import com.sellelor.common.widget.view.sharpview.SharpLinearLayout
import com.sellelor.common.widget.view.sharpview.SharpView
import com.cydelix.meeting.comment.interfaces.OnToolSelectCallBack
import com.cydelix.tangmeeting.R

/**
 *desc   : 画笔类型选择框
 */
class PaintSelectDialog(
    context: Context,
    private val toolType: String,
    private val toolTypeCallBack: OnToolSelectCallBack
) :
    AttachPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.gnet_dialog_paint_select

    override fun initPopupContent() {
        //默认隐藏布局，后面来控制
        visibility = INVISIBLE
        super.initPopupContent()
    }

    override fun onCreate() {
        super.onCreate()
        // Any toolType other than these two, such as a laser tool, leaves both buttons unselected.
        when (toolType) {
            "fountain-pen" -> {
                findViewById<StateImageButton>(R.id.fountain_pen).isSelected = true
            }
            "mark-pen" -> {
                findViewById<StateImageButton>(R.id.mark_pen).isSelected = true
            }
        }
        // These strings must match the ones checked above, or the next popup will not highlight
        // the active pen. Tapping the pen already in use still fires the callback.
        findViewById<StateImageButton>(R.id.fountain_pen).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("fountain-pen")
            dismiss()
        }
        findViewById<StateImageButton>(R.id.mark_pen).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("mark-pen")
            dismiss()
        }
    }

    override fun onShow() {
        //根据显示在上还是下动态设置箭头方向
         if (isShowUpToTarget) {
            // Above the target: a bottom arrow, plus 8dp of bottom padding to make space for it.
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).renderProxy.setArrowDirection(SharpView.ArrowDirection.BOTTOM)
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).setPadding(
                0,
                0,
                0,
                DensityUtils.dp2px(context, 8f)
            )
        } else {
            // Below the target: a top arrow with 8dp of top padding, and the other sides reset to
            // 0.
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).renderProxy.setArrowDirection(SharpView.ArrowDirection.TOP)
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).setPadding(
                0,
                DensityUtils.dp2px(context, 8f),
                0,
                0
            )
        }
        // Shown only after the base show, so the arrow is already in place when the popup appears.
        super.onShow()
        visibility = VISIBLE
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Dismisses instead of repositioning, because the arrow and padding were picked for the
        // old layout.
        if (isShowUp) dismiss()
    }

}
