/*
 * Copies the recording's watch password from MeetingEncryptActivity to the clipboard and confirms
 * with a toast; the screen stays open.
 */
package com.sellelor.uc.activity.conf

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.sellelor.uc.R
import com.sellelor.uc.base.util.DialogUtil2

class CopyPasswordClickListener(private val activity: MeetingEncryptActivity) : View.OnClickListener {
  override fun onClick(v: View) {
    // Read at click time, so it reflects the activity's current confVideoInfo.
    val pwd = activity.confVideoInfo.password
    val clipboard = activity.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clipData = ClipData.newPlainText("video_share_info", pwd);
    clipboard?.setPrimaryClip(clipData)
    val copySucc = activity.getString(R.string.uc_conf_webcasting_copy_succ)
    DialogUtil2.showToast(copySucc, true)
  }
}
