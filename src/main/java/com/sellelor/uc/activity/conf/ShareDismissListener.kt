/*
 * Hides the dimming shadow view when the share popup closes, undoing what showWindow made visible.
 */
package com.sellelor.uc.activity.conf

import android.view.View
import android.widget.PopupWindow

class ShareDismissListener(private val window: ConfRecordingShareWindow) : PopupWindow.OnDismissListener {
  override fun onDismiss() {
    if (window.shadowView != null) {
      window.shadowView!!.visibility = View.GONE
    }
  }
}
