/*
 * Joins a conference in three stages. Before the work starts it can show a loading dialog. In the
 * background it takes the session's access number, or the name from the user's contact detail when
 * the session has none, and queries the conference with it. Back on the UI thread it dismisses the
 * dialog, turns an empty reply into error -2, and then either enters the conference or shows an
 * error dialog picked by error code. The callback gets the result after either outcome, except
 * when context is null.
 */
package com.sellelor.uc.activity.conf;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.conf.EnterConferenceUtil;
import com.sellelor.uc.biz.contact.Contacter;

/**
 * Runs a conference query for the current user's access number in the background. On success, the
 * returned body, read as a string, goes to EnterConferenceUtil.enterConference.
 */
public class ConferenceJoinTask2 extends AsyncTask<Void, Void, ReturnMessage> {

    private Context context;
    private Conference conference;
    private ItemCallback<ReturnMessage> callback;
    /**
     * Read only in onPreExecute; false means no loading dialog, so progressDialog stays null.
     */
    private boolean showDialog;
    /**
     * Set only when showDialog is true; onPostExecute dismisses it and clears the reference.
     */
    private Dialog progressDialog;

    public ConferenceJoinTask2(Context context, Conference conference, boolean showDialog,
            ItemCallback<ReturnMessage> callback) {
        this.context = context;
        this.conference = conference;
        this.callback = callback;
        this.showDialog = showDialog;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        int userId = SessionManager3.getInstance().getUserId();
        String accessNumber = SessionManager2.getInstance().getAccessNumber(false);
        // Falls back to the contact record only when the session value is null or empty.
        if (accessNumber == null || "".equals(accessNumber)) {
            ReturnMessage result = SessionManager2.getContacterManager().getContacterById(userId);
            if (result.isSuccess()) {
                Contacter contacter = (Contacter) result.body;
                // If the lookup fails or detail is null, accessNumber keeps its null or empty
                // value and is still passed to the query below.
                if (contacter.detail != null) {
                    accessNumber = contacter.detail.name;
                }
            }
        }

        return ConferenceManager2.getInstance().queryConfByIds(accessNumber, "0", "1");
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showDialog) {
            progressDialog =
                    DialogUtil2.showLoadingDialog(context.getString(R.string.conf_join_meeting), context, null);
        }
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        // The dialog is dismissed before the context check, so it never stays on screen even when
        // the method returns early.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        // A reply whose body is null or "" counts as a failure. For example, body "" gets
        // errorCode -2, which matches no case below, so the user sees the generic request-failed
        // message.
        if (result.body == null || result.body.equals("")) {
            result.errorCode = -2;
        }

        // Returning here also skips the callback.
        if (context == null) {
            return;
        }

        if (result.isSuccess()) {
            // Body is cast to String, and the calling class name is passed along as the source.
            EnterConferenceUtil.enterConference(context, conference, context.getClass().getName(), (String) result.body);
        }
        else {
            // 显示错误信息
            String errMsg = "";
            // Each known code maps to its own message, and every other code, -2 included, uses the
            // default.
            switch (result.errorCode) {
                case -1:
                    errMsg = context.getString(R.string.error_conf_param_illegall);
                    break;
                case -1104:
                    errMsg = context.getString(R.string.error_conf_is_not_gnet);
                    break;
                case 1201:
                    errMsg = context.getString(R.string.error_conf_no_support_product);
                    break;
                case 1202:
                    errMsg = context.getString(R.string.error_conf_do_error);
                    break;
                case 1203:
                    errMsg = context.getString(R.string.error_conf_no_ownership);
                    break;
                case 1206:
                    errMsg = context.getString(R.string.error_conf_part_password_error);
                    break;
                case 4001:
                    errMsg = context.getString(R.string.error_get_acess_num_fail);
                    break;
                default:
                    errMsg = context.getString(R.string.error_request_fail);
                    break;
            }

            // Only -1104 uses the plain error dialog. Every other code uses the positioned
            // variant, with the offset and null passed as given.
            if (result.errorCode == -1104) {
                DialogUtil2.showErrorDialog(errMsg, context, true);
            }
            else {
                DialogUtil2.showErrorDialogAt(context, errMsg, 170, null);
            }
        }
        // Runs after both success and failure, so callers see the final errorCode, including a -2
        // set above.
        if (callback != null) {
            callback.onItem(result);
        }
        super.onPostExecute(result);
    }
}
