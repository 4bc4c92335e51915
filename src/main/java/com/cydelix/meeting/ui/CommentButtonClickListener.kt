/*
 * Opens the annotation toolbar on click. If the meeting is disconnecting it only logs, and if the
 * current page holds no share it shows a toast; in both cases it stops. Otherwise it schedules a
 * loading indicator for one second later and asks the view model to open desktop comment. When the
 * open callback arrives, it cancels the pending loading and toast tasks and posts the hide task.
 * It then swaps the collapsed shrink_layout for the expanded open_layout and positions open_layout
 * on its next layout pass.
 */
package com.cydelix.meeting.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.widget.layout.DragLayout
import com.cydelix.meeting.vm.MeetingControlViewModel
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R

/**
 * @description 点击打开手绘工具监听
 */
class CommentButtonClickListener(private val activity: InMeetingActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (activity.meetingControlViewModel.isDisconnecting()) {
            LogUtil.i("InMeeting", "comment_normal_btn click, meeting disconnect")
            return
        }

        //互动可用状态
        if (!activity.poolContainer.currentPageContainShare()) {
            val str = activity.getString(R.string.gnet_comment_disabled)
            activity.showToast(str)
            return
        }

        // If onCommentOpened runs within 1000 ms, this task is removed before it fires, so quick
        // opens never show the loading indicator.
        activity.commentHandler.postDelayed(activity.showCommentLoading, 1000)
        activity.meetingControlViewModel.openDeskTopComment(object : MeetingControlViewModel.OnCommentOpenCallBack {
            override fun onCommentOpened() {
                activity.commentHandler.removeCallbacks(activity.hideCommentToast)
                activity.commentHandler.removeCallbacks(activity.showCommentLoading)
                activity.commentHandler.post(activity.hideCommentLoading)
                // shrink_layout's screen rect and width are read before it is hidden, because
                // open_layout is placed from them.
                val viewRect = Rect()
                activity.findViewById<DragLayout>(R.id.shrink_layout).getGlobalVisibleRect(viewRect)

                val width = activity.findViewById<DragLayout>(R.id.shrink_layout).width
                activity.findViewById<DragLayout>(R.id.shrink_layout).visibility = View.GONE
                activity.findViewById<DragLayout>(R.id.open_layout).visibility = View.VISIBLE
                val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Keeps the right edges aligned: left 500, width 100 and open width 400
                        // give 200. A result below 0 is clamped so the bar's left edge stays on
                        // screen.
                        var newX = viewRect.left + width - activity.findViewById<DragLayout>(R.id.open_layout).width
                        if (newX < 0) {
                            newX = 0
                        }
                        activity.findViewById<DragLayout>(R.id.open_layout).x = newX.toFloat()
                        activity.findViewById<DragLayout>(R.id.open_layout).y = viewRect.top.toFloat()
                        // The listener removes itself so the positioning runs only once and does
                        // not re-run on later layouts.
                        activity.findViewById<DragLayout>(R.id.open_layout).viewTreeObserver.removeOnGlobalLayoutListener(this)
                        activity.updateCommentToolBarStatus(1)
                        activity.updateCommentTool(ConfigService.commentToolBean)

                        if (activity.isBarShowing) {
                            activity.hideBar()
                            if (activity.mChatRoomLayout.visibility == View.VISIBLE) {
                                activity.mChatRoomLayout.visibility = View.GONE
                                activity.mSubtitleView.startDownAnim()
                            }
                        }
                    }
                }
                activity.findViewById<DragLayout>(R.id.open_layout).viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        })
    }
}
