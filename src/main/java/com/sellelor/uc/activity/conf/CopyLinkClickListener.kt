/*
 * Builds share text for the recording, puts it on the clipboard, shows a success toast and closes
 * the popup.
 */
package com.sellelor.uc.activity.conf

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.sellelor.uc.R
import com.sellelor.uc.base.util.DialogUtil2
import com.sellelor.uc.biz.settings.UserInfo

class CopyLinkClickListener(private val window: ConfRecordingShareWindow, private val userInfo: UserInfo?) : View.OnClickListener {
  override fun onClick(v: View) {
    val copyMsg: String
    // Encrypted recordings fill four format arguments (name, title, encrypted URL, password);
    // otherwise three (name, title, URL). Missing user or video info passes null, which
    // String.format renders as "null".
    if (window.encrypted) {
      val content = window.context.getString(R.string.uc_conf_recording_clipbroad_content)
      copyMsg = content.format(userInfo?.realName, window.videoInfo?.title, window.videoInfo?.encryptedUrl, window.videoInfo?.password)
    } else {
      val content = window.context.getString(R.string.uc_conf_recording_clipbroad_no_encrypt_content)
      copyMsg = content.format(userInfo?.realName, window.videoInfo?.title, window.videoInfo?.url)
    }
    val clipboard = window.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clipData = ClipData.newPlainText("video_share_info", copyMsg);
    // If the clipboard service is not available, the copy is skipped, but the toast and dismiss
    // still run.
    clipboard?.setPrimaryClip(clipData)
    val copySucc = window.context.getString(R.string.uc_conf_webcasting_copy_succ)
    DialogUtil2.showToast(copySucc, true)
    window.dismiss()
  }
}
