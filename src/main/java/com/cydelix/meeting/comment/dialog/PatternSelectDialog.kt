/*
 * Shows a popup attached to a target that lets the user pick one of twelve drawing shapes. In
 * onCreate, the tooltype string given at construction marks the matching button as selected, and
 * every button gets a listener that reports its own fixed string through OnToolSelectCallBack and
 * then dismisses the popup. The popup stays invisible from initPopupContent until onShow has set
 * the arrow edge and padding from isShowUpToTarget. A configuration change while isShowUp is true
 * closes it.
 */
package com.cydelix.meeting.comment.dialog

import android.content.Context
import android.content.res.Configuration
import android.view.View
import com.sellelor.common.popup.core.AttachPopupView
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.widget.view.StateImageButton
import com.sellelor.common.widget.view.sharpview.SharpLinearLayout
import com.sellelor.common.widget.view.sharpview.SharpView
import com.cydelix.meeting.comment.interfaces.OnToolSelectCallBack
import com.cydelix.tangmeeting.R

class PatternSelectDialog(
        context: Context,
        private val tooltype: String,
        private val toolTypeCallBack: OnToolSelectCallBack) : AttachPopupView(context) {
    /**
     * newConfig is not inspected: any configuration change while the popup is up closes it, and
     * the caller must open a new one.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        if (isShowUp) {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.gnet_dialog_pattern_select
    }

    override fun initPopupContent() {
        // Hidden before the base setup runs, so the popup cannot be seen until onShow has set its
        // arrow side and padding and made it visible again.
        this.visibility = View.INVISIBLE
        super.initPopupContent()
    }
    override fun onCreate() {
        super.onCreate()
        // Only an exact, case-sensitive match to one of these twelve strings marks a button; an
        // unknown or empty tooltype leaves every button unselected. For example, "circle-solid"
        // selects circleSolidButton alone.
        when(tooltype){
            "line"->findViewById<StateImageButton>(R.id.lineButton).isSelected=true
            "single-arrow"->findViewById<StateImageButton>(R.id.singleArrowButton).isSelected=true
            "double-arrow"->findViewById<StateImageButton>(R.id.doubleArrowButton).isSelected=true
            "circle-hollow"->findViewById<StateImageButton>(R.id.circleHollowButton).isSelected=true
            "triangle-hollow"->findViewById<StateImageButton>(R.id.triangleHollowButton).isSelected=true
            "rectangle-hollow"->findViewById<StateImageButton>(R.id.rectangleHollowButton).isSelected=true
            "circle-opacity"->findViewById<StateImageButton>(R.id.circleOpacityButton).isSelected=true
            "triangle-opacity"->findViewById<StateImageButton>(R.id.triangleOpacityButton).isSelected=true
            "rectangle-opacity"->findViewById<StateImageButton>(R.id.rectangleOpacityButton).isSelected=true
            "circle-solid"->findViewById<StateImageButton>(R.id.circleSolidButton).isSelected=true
            "triangle-solid"->findViewById<StateImageButton>(R.id.triangleSolidButton).isSelected=true
            "rectangle-solid"->findViewById<StateImageButton>(R.id.rectangleSolidButton).isSelected=true
        }
        // The callback runs before dismiss(). The buttons' selected state is not changed here, so
        // a new choice is shown only when the popup is next built with that tooltype.
        findViewById<StateImageButton>(R.id.lineButton).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("line")
            dismiss()
        }
        findViewById<StateImageButton>(R.id.singleArrowButton).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("single-arrow")
            dismiss()
        }
        findViewById<StateImageButton>(R.id.doubleArrowButton).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("double-arrow")
            dismiss()
        }
        findViewById<StateImageButton>(R.id.triangleHollowButton).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("triangle-hollow")
            dismiss()
        }
        findViewById<StateImageButton>(R.id.rectangleHollowButton).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("rectangle-hollow")
            dismiss()
        }
        findViewById<StateImageButton>(R.id.circleHollowButton).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("circle-hollow")
            dismiss()
        }
        findViewById<StateImageButton>(R.id.triangleOpacityButton).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("triangle-opacity")
            dismiss()
        }
        findViewById<StateImageButton>(R.id.rectangleOpacityButton).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("rectangle-opacity")
            dismiss()
        }
        findViewById<StateImageButton>(R.id.circleOpacityButton).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("circle-opacity")
            dismiss()
        }
        findViewById<StateImageButton>(R.id.triangleSolidButton).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("triangle-solid")
            dismiss()
        }
        findViewById<StateImageButton>(R.id.rectangleSolidButton).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("rectangle-solid")
            dismiss()
        }
        findViewById<StateImageButton>(R.id.circleSolidButton).setOnClickListener {
            toolTypeCallBack.onToolTypeChange("circle-solid")
            dismiss()
        }
    }

    override fun onShow() {
        // When true, the arrow is drawn on the bottom edge and 8dp of bottom padding keeps the
        // content off it; otherwise the arrow and the 8dp go on the top. setPadding replaces all
        // four sides, so the other three become 0.
        if (isShowUpToTarget) {
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).renderProxy.arrowDirection = SharpView.ArrowDirection.BOTTOM
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).setPadding(0, 0, 0, DensityUtils.dp2px(context,8f))
        } else {
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).renderProxy.arrowDirection = SharpView.ArrowDirection.TOP
            findViewById<SharpLinearLayout>(R.id.paint_select_layout).setPadding(0, DensityUtils.dp2px(context,8f), 0, 0)
        }
        // Made visible only after super.onShow(), so the arrow and padding above are already in
        // place when the popup first appears.
        super.onShow()
        this.visibility = View.VISIBLE
    }
}
