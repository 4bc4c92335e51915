/*
 * A popup attached to an anchor view that offers six color buttons. A tap reports the matching
 * CommetColorType key through OnColorSelectCallBack and closes the popup. The content starts
 * invisible in initPopupContent and is made visible only in onShow. By then the arrow side and
 * padding have been chosen, based on whether the popup sits above or below its target. A
 * configuration change while it is showing dismisses it.
 */
package com.cydelix.meeting.comment.dialog

import android.content.Context
import android.content.res.Configuration
import com.sellelor.common.popup.core.AttachPopupView
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.widget.view.CircleColorButton
import com.sellelor.common.widget.view.sharpview.SharpLinearLayout
import com.sellelor.common.widget.view.sharpview.SharpView
import com.cydelix.meeting.comment.bean.CommetColorType
import com.cydelix.meeting.comment.interfaces.OnColorSelectCallBack
import com.cydelix.tangmeeting.R

/**
 *desc   : 涂鸦调色板dilog
 */
class ColorSelectDialog(contenxt: Context, private val colorSelectCallBack: OnColorSelectCallBack) :
    AttachPopupView(contenxt) {
    /**
     * The layout must contain the six color button ids and the paint_select_layout id looked up
     * below, or findViewById fails.
     */
    override fun getImplLayoutId(): Int = R.layout.gnet_dialog_color_select

    override fun initPopupContent() {
        //默认隐藏布局，后面来控制
        visibility = INVISIBLE
        super.initPopupContent()
    }

    override fun onCreate() {
        super.onCreate()
        // Each swatch is filled from the same resource colors that CommetColorType.colorMap uses,
        // so the button matches what its key later resolves to.
        findViewById<CircleColorButton>(R.id.color_black_btn)
            .setColor(ResUtils.getColor(context, R.color.gnet_paint_black))
        findViewById<CircleColorButton>(R.id.color_blue_btn)
            .setColor(ResUtils.getColor(context, R.color.gnet_paint_blue))
        findViewById<CircleColorButton>(R.id.color_purple_btn)
            .setColor(ResUtils.getColor(context, R.color.gnet_paint_purple))
        findViewById<CircleColorButton>(R.id.color_yellow_btn)
            .setColor(ResUtils.getColor(context, R.color.gnet_paint_yellow))
        findViewById<CircleColorButton>(R.id.color_red_btn)
            .setColor(ResUtils.getColor(context, R.color.gnet_paint_red))
        findViewById<CircleColorButton>(R.id.color_green_btn)
            .setColor(ResUtils.getColor(context, R.color.gnet_paint_green))
        // Each handler reports the key string rather than a color int, then closes the popup.
        // Picking the color that is already in use still fires the callback.
        findViewById<CircleColorButton>(R.id.color_black_btn).setOnClickListener {
            colorSelectCallBack.onColorChange(CommetColorType.BLACK)
            dismiss()
        }
        findViewById<CircleColorButton>(R.id.color_blue_btn).setOnClickListener {
            colorSelectCallBack.onColorChange(CommetColorType.BLUE)
            dismiss()
        }
        findViewById<CircleColorButton>(R.id.color_purple_btn).setOnClickListener {
            colorSelectCallBack.onColorChange(CommetColorType.PURPLE)
            dismiss()
        }
        findViewById<CircleColorButton>(R.id.color_yellow_btn).setOnClickListener {
            colorSelectCallBack.onColorChange(CommetColorType.YELLOW)
            dismiss()
        }
        findViewById<CircleColorButton>(R.id.color_red_btn).setOnClickListener {
            colorSelectCallBack.onColorChange(CommetColorType.RED)
            dismiss()
        }
        findViewById<CircleColorButton>(R.id.color_green_btn).setOnClickListener {
            colorSelectCallBack.onColorChange(CommetColorType.GREEN)
            dismiss()
        }
    }

    override fun onShow() {
        //根据显示在上还是下动态设置箭头方向
        if (isShowUpToTarget) {
            // Shown above the target: the arrow goes on the bottom edge, pointing down at the
            // anchor, and 8dp of bottom padding leaves room for it.
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).renderProxy.setArrowDirection(SharpView.ArrowDirection.BOTTOM)
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).setPadding(
                0,
                0,
                0,
                DensityUtils.dp2px(context, 8f)
            )
        } else {
            // Shown below the target: the arrow goes on top with 8dp of top padding. Every side is
            // set on each show, so padding from an earlier placement does not carry over.
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).renderProxy.setArrowDirection(SharpView.ArrowDirection.TOP)
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).setPadding(
                0, DensityUtils.dp2px(context, 8f), 0, 0
            )
        }
        // The base show runs after the arrow is set, and only then is the view made visible, so
        // the popup never appears with the wrong arrow.
        super.onShow()
        //显示布局
        visibility = VISIBLE
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Dismisses rather than repositioning, since the arrow side and padding were chosen for
        // the old layout.
        if (isShowUp) dismiss()
    }
}
