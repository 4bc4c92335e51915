/*
 * A popup attached to an anchor that switches between the "laser-pen" and "laser-arrow" tools. A
 * tap sends the chosen tool string through OnToolSelectCallBack and closes the popup. The tool
 * passed in as tooltype is shown as selected. showLaser decides whether laser_layout is shown at
 * all. The content stays invisible until onShow has picked the arrow side and padding.
 */
package com.cydelix.meeting.comment.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.sellelor.common.popup.core.AttachPopupView
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.widget.view.StateImageButton
import com.sellelor.common.widget.view.sharpview.SharpLinearLayout
import com.sellelor.common.widget.view.sharpview.SharpView
import com.cydelix.meeting.comment.interfaces.OnToolSelectCallBack
import com.cydelix.tangmeeting.R

/**
 *desc   : 激光笔、激光箭头选择框
 */
class LaserSelectDialog(
    context: Context,
    private val tooltype: String,
    private val showLaser: Boolean,
    private val toolTypeCallBack: OnToolSelectCallBack
) :
    AttachPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.gnet_dialog_laser_select

    override fun initPopupContent() {
        //默认隐藏布局，后面来控制
        visibility = INVISIBLE
        super.initPopupContent()
    }

    override fun onCreate() {
        super.onCreate()
        // GONE rather than INVISIBLE, so the hidden row takes no space and the popup shrinks to
        // fit.
        findViewById<LinearLayout>(R.id.laser_layout).visibility =
            if (showLaser) View.VISIBLE else View.GONE
        // Only these two strings mark a button. Any other tooltype leaves both buttons unselected.
        when (tooltype) {
            "laser-pen" -> {
                findViewById<StateImageButton>(R.id.laserButton).isSelected = true
            }
            "laser-arrow" -> {
                findViewById<StateImageButton>(R.id.arrowButton).isSelected = true
            }
        }
        // The strings sent here must match the ones checked above, or the next popup will not
        // highlight the current tool. The callback fires even when this tool is already selected.
        findViewById<StateImageButton>(R.id.laserButton).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("laser-pen")
            dismiss()
        }
        findViewById<StateImageButton>(R.id.arrowButton).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("laser-arrow")
            dismiss()
        }
    }

    override fun onShow() {
        //根据显示在上还是下动态设置箭头方向
        if (isShowUpToTarget) {
            // Above the target the arrow goes on the bottom edge with 8dp of bottom padding. Below
            // the target the arrow goes on top with 8dp of top padding.
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).renderProxy.setArrowDirection(SharpView.ArrowDirection.BOTTOM)
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).setPadding(
                0,
                0,
                0,
                DensityUtils.dp2px(context, 8f)
            )
        } else {
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).renderProxy.setArrowDirection(SharpView.ArrowDirection.TOP)
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).setPadding(
                0, DensityUtils.dp2px(context, 8f), 0, 0
            )
        }
        super.onShow()
        // Made visible only after the base show, once the arrow is set. This class does not
        // override onConfigurationChanged, so unlike the other two popups it does not dismiss
        // itself on a configuration change.
        visibility = VISIBLE
    }

}
