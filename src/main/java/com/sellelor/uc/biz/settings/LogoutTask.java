/*
 * Signs the user out on a background thread and delivers the result code to an ItemCallback. With
 * showDialog true, a progress dialog is shown first, then a message whose dismissal delivers the
 * code through LogoutDismissListener. With showDialog false, the callback is called directly in
 * onPostExecute. Both paths clear the callback field so it runs at most once, and the Context
 * reference is dropped after onPostExecute.
 */
package com.sellelor.uc.biz.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

public class LogoutTask extends AsyncTask<Void, Void, Integer> {
  private final String tag = "LogoutTask";
  private Context context = null;
  private Dialog progressDialog = null;
  ItemCallback<Integer> callback;
  boolean showDialog = true;

  public LogoutTask(Context activity, ItemCallback<Integer> callback, boolean showDialog) {
    this.context = activity;
    this.callback = callback;
    this.showDialog = showDialog;
  }

  @Override
  protected void onPreExecute() {
    if (showDialog) {
      progressDialog = DialogUtil2.showProgressDialog(context.getString(R.string.setting_logout_msg), context, null);
    }
    super.onPreExecute();
  }

  @Override
  protected Integer doInBackground(Void... arg) {
    ReturnMessage rm = SessionManager2.getLoginService().logout();
    // A missing ReturnMessage is reported as code 171; otherwise the errorCode is passed through
    // unchanged.
    return (rm != null) ? rm.errorCode : 171;
  }

  @Override
  protected void onPostExecute(final Integer result) {
    LogUtil.debug(tag, "onPostExecute->result = %d", result);
    super.onPostExecute(result);
    if (showDialog) {
      if (progressDialog != null) {
        progressDialog.dismiss();
        progressDialog = null;
      }
      // This message is shown for any result code, and the code reaches the caller only when the
      // message is dismissed.
      DialogUtil2.showMessage(context, context.getString(R.string.setting_logout_success), 0,
          new LogoutDismissListener(this, result));
    } else {
      if (callback != null) {
        callback.onItem(result);
      }
      callback = null;
    }
    // The dismiss listener holds only the task and the result, so the Context can be released
    // here.
    context = null;
  }
}
