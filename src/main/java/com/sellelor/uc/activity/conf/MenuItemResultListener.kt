/*
 * Acts on the label picked from the recording menu by comparing it with localized strings. Share
 * opens ConfRecordingShareWindow in encrypted mode over the activity's shadow view. Delete calls
 * the summary-delete API in the background and posts the outcome to the UI thread, finishing the
 * activity on success. Other labels are ignored.
 */
package com.sellelor.uc.activity.conf

import android.view.View
import android.widget.Toast
import com.sellelor.common.baselib_tmp.widget.PopupWindowHelper
import com.sellelor.uc.R
import com.sellelor.uc.base.common.ReturnMessage
import com.sellelor.uc.conf.parser.ConferenceApiClient
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class MenuItemResultListener (private val menuClick: MenuClickListener, private val anchorView: View) : PopupWindowHelper.IDialogResultListener<String> {

  override fun onDataResult(result: String?) {
    if (result == menuClick.activity.getString(R.string.uc_conf_share_recording)) {
      val shareWindow = ConfRecordingShareWindow()
      shareWindow.setup(menuClick.activity, anchorView, menuClick.activity.findViewById(R.id.bg_shadow_view), true)
      shareWindow.showWindow()
      // Set after showing; the window only reads it when the copy link is clicked.
      shareWindow.setVideoInfo(menuClick.activity.confVideoInfo)
    } else if (result == menuClick.activity.getString(R.string.common_del_btn_title)) {
      doAsync {

        val returnMessage: ReturnMessage?
        returnMessage = ConferenceApiClient.getInstance().deleteSummaryFile(menuClick.activity.eventId, menuClick.activity.confSummary.summaryId, 0)
        uiThread {
          if (returnMessage!!.isSuccess) {
            val toastInfo: String = menuClick.activity.getString(R.string.meeting_record_delete_succes)
            val toast = Toast.makeText(menuClick.activity, toastInfo, Toast.LENGTH_SHORT)
            toast.show()
            menuClick.activity.finish()
          } else {
            val toastInfo: String = menuClick.activity.getString(R.string.meeting_record_delete_failure)
            val toast = Toast.makeText(menuClick.activity, toastInfo, Toast.LENGTH_SHORT)
            toast.show()
          }
        }
      }
    }
  }

}
