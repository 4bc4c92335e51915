/*
 * Turns a click into onBackPressed on MeetingEncryptActivity.
 */
package com.sellelor.uc.activity.conf

import android.view.View

class BackClickListener(private val activity: MeetingEncryptActivity) : View.OnClickListener {

  override fun onClick(v: View) {
    activity.onBackPressed()
  }
}
