/*
 * Dismiss handler for the logout message that passes the result to the owning LogoutTask's
 * callback, then clears that shared field so the callback runs at most once.
 */
package com.sellelor.uc.biz.settings;

import android.content.DialogInterface;

import com.sellelor.uc.base.log.LogUtil;

class LogoutDismissListener implements DialogInterface.OnDismissListener {
  final LogoutTask owner;
  final Integer result;

  LogoutDismissListener(LogoutTask owner, Integer result) {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    LogUtil.debug("LogoutTask", "onPostExecute->onDismiss");
    if (owner.callback != null) {
      owner.callback.onItem(result);
      owner.callback = null;
    }
  }
}
