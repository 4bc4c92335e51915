/*
 * Finishes ArtificialSupportActivity once the close LiveData emits true; false and null emissions
 * are ignored.
 */
package com.sellelor.uc.activity.conf

import androidx.lifecycle.Observer
import com.sellelor.uc.base.log.LogUtil

/**
 * 关闭按钮观察器
 */
class CloseObserver(private val activity: ArtificialSupportActivity) : Observer<Boolean> {

  override fun onChanged(t: Boolean?) {
    if (t == true) {
      LogUtil.info("ArtificialSupportActivity", "onCloseInvoked")
      activity.finish()
    }
  }

}
