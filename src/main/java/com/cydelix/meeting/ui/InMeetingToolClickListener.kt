/*
 * Reacts to the annotation toolbar's buttons. Eraser sets the tool directly. Laser, pen and
 * pattern each open a popup anchored to the left of their button; the popup's selection callback
 * writes the choice back into the matching CommentToolBar field and applies it. Pen and pattern
 * also re-apply their stored type before the popup shows. Color opens a popup to the right and
 * only applies the color. Each shown popup is stored in activity.commentToolDialog. The comment
 * button collapses the bar: open_layout is hidden, and shrink_layout is right-aligned to it on the
 * next layout.
 */
package com.cydelix.meeting.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.enums.PopupAnimation
import com.sellelor.common.popup.enums.PopupPosition
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.widget.layout.DragLayout
import com.cydelix.meeting.comment.CommentToolBar
import com.cydelix.meeting.comment.dialog.ColorSelectDialog
import com.cydelix.meeting.comment.dialog.LaserSelectDialog
import com.cydelix.meeting.comment.dialog.PaintSelectDialog
import com.cydelix.meeting.comment.dialog.PatternSelectDialog
import com.cydelix.meeting.comment.interfaces.OnColorSelectCallBack
import com.cydelix.meeting.comment.interfaces.OnToolSelectCallBack
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R

/**
 * @description 共享工具点击监听
 */
class InMeetingToolClickListener(private val activity: InMeetingActivity) : CommentToolBar.ToolClickListener {

    override fun onEraserButtonClick() {
        activity.updateCommentToolType("eraser")
    }

    /**
     * Unlike pen and pattern, the current laser type is not re-applied on click; it changes only
     * when the popup reports a choice.
     */
    override fun onLaserButtonClick() {
        val onToolSelectCallBack: OnToolSelectCallBack = object : OnToolSelectCallBack {
            override fun onToolTypeChange(type: String) {
                activity.findViewById<CommentToolBar>(R.id.commentToolBar).laserType = type
                activity.updateCommentToolType(type)
            }
        }
        // The popup is built on each click and destroyed on dismiss, so every dialog starts from
        // the laserType stored on the toolbar, together with whether self is the main speaker.
        val laserSelectViewAsCustom = GNetPopup.Builder(activity)
            .hasShadowBg(false)
            .hasStatusBar(true)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .atView(activity.findViewById<CommentToolBar>(R.id.commentToolBar).getLaserView())
            .popupPosition(PopupPosition.Left)
            .asCustom(
                LaserSelectDialog(
                    activity,
                    activity.findViewById<CommentToolBar>(R.id.commentToolBar).laserType,
                    ConfigService.isSelfMainSpeaker(),
                    onToolSelectCallBack
                )
            )
        // Only the most recently shown popup is kept in commentToolDialog; any earlier reference
        // is overwritten.
        activity.commentToolDialog = laserSelectViewAsCustom.show()
    }

    override fun onPaintButtonClick() {
        // Pressing the pen button applies the last pen type at once, so the pen is active even if
        // the popup is dismissed without a choice.
        activity.updateCommentToolType(activity.findViewById<CommentToolBar>(R.id.commentToolBar).penType)
        val onToolSelectCallBack: OnToolSelectCallBack = object : OnToolSelectCallBack {
            override fun onToolTypeChange(type: String) {
                activity.findViewById<CommentToolBar>(R.id.commentToolBar).penType = type
                activity.updateCommentToolType(type)
            }
        }
        val paintSelectViewAsCustom = GNetPopup.Builder(activity)
            .hasShadowBg(false)
            .hasStatusBar(true)
            .popupPosition(PopupPosition.Left)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .atView(activity.findViewById<CommentToolBar>(R.id.commentToolBar).getPaintView())
            .asCustom(
                PaintSelectDialog(
                    activity,
                    activity.findViewById<CommentToolBar>(R.id.commentToolBar).penType,
                    onToolSelectCallBack
                )
            )
        activity.commentToolDialog = paintSelectViewAsCustom.show()
    }

    override fun onPatternButtonClick() {
        // As with pen, the stored pattern type is re-applied before the chooser is shown.
        activity.updateCommentToolType(activity.findViewById<CommentToolBar>(R.id.commentToolBar).patternType)
        val onToolSelectCallBack: OnToolSelectCallBack = object : OnToolSelectCallBack {
            override fun onToolTypeChange(type: String) {
                activity.findViewById<CommentToolBar>(R.id.commentToolBar).patternType = type
                activity.updateCommentToolType(type)
            }
        }
        // Differs from the pen popup only by an extra 8 dp shift to the left, converted to pixels
        // for the device density.
        val patternSelectViewAsCustom = GNetPopup.Builder(activity)
            .hasShadowBg(false)
            .hasStatusBar(true)
            .isDestroyOnDismiss(true)
            .popupPosition(PopupPosition.Left)
            .popupAnimation(PopupAnimation.NoAnimation)
            .atView(activity.findViewById<CommentToolBar>(R.id.commentToolBar).getPatternView())
            .offsetX(-(DensityUtils.dp2px(activity, 8f)))
            .asCustom(
                PatternSelectDialog(
                    activity,
                    activity.findViewById<CommentToolBar>(R.id.commentToolBar).patternType,
                    onToolSelectCallBack
                )
            )
        activity.commentToolDialog = patternSelectViewAsCustom.show()
    }

    /**
     * A color pick touches no CommentToolBar field, so the dialog gets no current color and each
     * pick goes straight to updateCommentToolColor.
     */
    override fun onColorButtonClick() {
        val onColorSelectCallBack = object : OnColorSelectCallBack {
            override fun onColorChange(type: String) {
                activity.updateCommentToolColor(type)
            }
        }
        val colorSelectViewAsCustom = GNetPopup.Builder(activity)
            .hasShadowBg(false)
            .hasStatusBar(true)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .popupPosition(PopupPosition.Right)
            .atView(activity.findViewById<CommentToolBar>(R.id.commentToolBar).getColorLayout())
            .asCustom(ColorSelectDialog(activity, onColorSelectCallBack))
        activity.commentToolDialog = colorSelectViewAsCustom.show()
    }

    //收起工具条
    override fun onCommentButtonClick() {
        // Collapsing is skipped while disconnecting, just as opening is.
        if (activity.meetingControlViewModel.isDisconnecting()) {
            LogUtil.i("InMeeting", "onCommentButtonClick(), meeting disconnect")
            return
        }

        // open_layout's rect and width are captured before it is hidden, because they anchor the
        // collapsed bar.
        val viewRect = Rect()
        activity.findViewById<DragLayout>(R.id.open_layout).getGlobalVisibleRect(viewRect)
        val width = activity.findViewById<DragLayout>(R.id.open_layout).width
        activity.findViewById<DragLayout>(R.id.open_layout).visibility = View.GONE
        activity.findViewById<DragLayout>(R.id.shrink_layout).visibility = View.VISIBLE
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Right-aligns the collapsed bar: left 200, width 400 and shrink width 100 give
                // 500. Unlike the open path, the result is not clamped at 0.
                val newX = viewRect.left + width - activity.findViewById<DragLayout>(R.id.shrink_layout).width
                activity.findViewById<DragLayout>(R.id.shrink_layout).x = newX.toFloat()
                activity.findViewById<DragLayout>(R.id.shrink_layout).y = viewRect.top.toFloat()
                activity.findViewById<DragLayout>(R.id.shrink_layout).viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Passes 0 here, where opening passes 1.
                activity.updateCommentToolBarStatus(0)

                // When the active tool is the laser, both the laser on the pool container and the
                // laser point held by the view model are deleted on collapse.
                if (activity.meetingControlViewModel.commentTool.elementLogicalType == "laser-pen") {
                    activity.poolContainer.delLaser()
                    activity.meetingControlViewModel.deleteLaserPoint()
                }
                // Brings back the bar that opening hid if it was showing.
                if (!activity.isBarShowing) {
                    activity.showBar()
                }
            }
        }
        activity.findViewById<DragLayout>(R.id.shrink_layout).viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
