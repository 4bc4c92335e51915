/*
 * Closes the recording share popup when its cancel button is clicked.
 */
package com.sellelor.uc.activity.conf

import android.view.View

class CancelClickListener(private val window: ConfRecordingShareWindow) : View.OnClickListener {

  override fun onClick(v: View) {
    window.dismiss()
  }
}
