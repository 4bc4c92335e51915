/*
 * Builds and shows a bottom popup that lets the user copy a recording's share text. setup stores
 * the context, anchor, optional dimming view and encryption flag, then inflates the layout and
 * wires the cancel and copy-link listeners. showWindow must come after setup because it uses the
 * popup built there. The internal fields are read by CopyLinkClickListener and
 * ShareDismissListener, so the video info set through setVideoInfo is what gets copied.
 */
package com.sellelor.uc.activity.conf

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.sellelor.uc.R
import com.sellelor.uc.base.common.CacheManager
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.biz.msgmgr.ConfVideoInfo

class ConfRecordingShareWindow {

  internal lateinit var context: Context
  internal var shadowView: View? = null
  /**
   * Picks the clipboard format in CopyLinkClickListener: the one with encrypted URL and password,
   * or the one with the plain URL.
   */
  internal var encrypted = false
  internal var videoInfo: ConfVideoInfo? = null
  private lateinit var anchorView: View
  private lateinit var bottomPopWindow: PopupWindow

  fun setup(context: Context, anchorView: View, shadowView: View?, encrypted: Boolean) {
    this.context = context
    this.anchorView = anchorView
    this.shadowView = shadowView
    this.encrypted = encrypted

    LogUtil.info(TAG, "create ConfRecordingShareWindow")
    initPopupWindow()
  }

  private fun initPopupWindow() {
    // Attach to an inflated view
    val contentView = LayoutInflater.from(context).inflate(R.layout.conf_share_bottom_layout, null)
    // User info is read once here, so the copied name is the one cached when the popup is built.
    val userInfo = CacheManager.getInstance().getUserInfo()
    bottomPopWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    val shareCancel = contentView.findViewById<Button>(R.id.share_cancel)
    shareCancel.setOnClickListener(CancelClickListener(this))

    val copyLinkLayout = contentView.findViewById<LinearLayout>(R.id.copy_link_layout)
    copyLinkLayout.setOnClickListener(CopyLinkClickListener(this, userInfo))
  }

  @SuppressLint("ObjectAnimatorBinding")
  fun showWindow() {
    bottomPopWindow.isFocusable = true // 设置PopupWindow可获得焦点
    bottomPopWindow.isOutsideTouchable = true // 设置PopupWindow可触摸补充框外区域

    // POP窗口的显示和消失动画
    bottomPopWindow.animationStyle = R.style.popupwindow_from_bottom_style
    // A background drawable lets outside touches dismiss the popup on older Android versions.
    bottomPopWindow.setBackgroundDrawable(BitmapDrawable())
    bottomPopWindow.setOnDismissListener(ShareDismissListener(this))
    bottomPopWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
    if (shadowView != null) {
      shadowView!!.visibility = View.VISIBLE
    }
    // Fades the dim overlay from alpha 0 to 0.3 over 1000 ms; ShareDismissListener hides it again
    // when the popup closes.
    ObjectAnimator.ofFloat(if (shadowView != null) shadowView else null, "alpha", 0f, 0.3f).setDuration(1000).start()
  }

  fun setVideoInfo(videoInfo: ConfVideoInfo?) {
    this.videoInfo = videoInfo
  }

  fun dismiss() {
    bottomPopWindow.dismiss()
  }

  companion object {
    private const val TAG = "ConfRecordingShareWindow"
  }
}
