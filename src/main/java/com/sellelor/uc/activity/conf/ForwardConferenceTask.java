/*
 * Forwards a conference on a background thread. onPreExecute shows a progress dialog, and
 * doInBackground calls ConferenceManager2.forwardConf for the session user. onPostExecute closes
 * the dialog, maps the ReturnMessage error code to a prompt, and hands the result to the optional
 * ItemCallback. ForwardDismissListener reads the package-private context, conference, shareId and
 * forwardType fields after a success prompt closes.
 */
package com.sellelor.uc.activity.conf;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.base.common.SessionManager3;

import java.util.ArrayList;

/**
 * @ClassName: ForwardConferenceTask
 * @Description: 转发会议异步任务
 */
public class ForwardConferenceTask extends AsyncTask<Void, Void, ReturnMessage> {
    /**
     * Used to show dialogs, and cast to Activity in ForwardDismissListener, so it must be an
     * Activity whenever the success prompt can appear.
     */
    Context context;
    Conference conference;
    int shareId;
    
    private ArrayList<Object> forwardList;
    private Dialog progressDialog;

    private ItemCallback listener;

    /**
     * Chooses the progress text and also gates the success prompt. With false, no success prompt
     * is shown, so ForwardDismissListener never runs.
     */
    private boolean showProgress;

    /**
     * When true, a null or empty forwardList is accepted, and a success shows no prompt.
     */
    private boolean allMembers;
    int forwardType;

    public ForwardConferenceTask(Context context, int forwardType, Conference conference, int shareId,
            ArrayList<Object> forwardList, boolean allMembers, boolean showProgress, ItemCallback listener) {
        this.context = context;
        this.conference = conference;
        this.shareId = shareId;
        this.forwardList = forwardList;
        this.forwardType = forwardType;
        this.allMembers = allMembers;
        this.showProgress = showProgress;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Both branches show a dialog; only the message differs. The waiting tip is used when
        // showProgress is false, and the forward prompt when it is true.
        if (!showProgress) {
             progressDialog = DialogUtil2.showProgressDialog(context.getString(R.string.uc_conf_wating_tip), context, null);
        } else {
             progressDialog = DialogUtil2.showProgressDialog(context.getString(R.string.conf_forward_prompt), context, null);
        }
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        int userId = SessionManager3.getInstance().getUserId();

        // An empty target list is rejected here without a server call. The local code -7028 is
        // then mapped in onPostExecute like a server code. For example, allMembers false with a
        // list of size 0 yields the conference_groupmem_all_patlist prompt.
        if (!allMembers && (forwardList == null || forwardList.size() == 0)) {
            ReturnMessage ret = new ReturnMessage();
            ret.errorCode = -7028;
            return ret;
        }

        return ConferenceManager2.getInstance().forwardConf(userId, shareId, forwardList, conference, forwardType, allMembers);
    }

    @Override
    protected void onPostExecute(ReturnMessage ret) {
        if (progressDialog != null) {
            // An exception from dismiss is logged and swallowed, so result handling and the
            // callback still run.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                LogUtil.error("ForwardConfTask", "dialog dismiss exception");
            }
        }
        
        if (ret.isSuccess()) {
          if (!allMembers) {
              showSuccessToast();
          }else
          {
              ReturnMessage successRet = new ReturnMessage();
              successRet.errorCode = 0;
              successRet.body = conference;
          }
        } else {
            switch (ret.errorCode) {
            case 1010:
                DialogUtil2.showPromptDialog(context, context.getString(R.string.chat_forward_paramempty_msg),
                        1010, null);
                break;
            case 50502:
            	DialogUtil2.showPromptDialog(context, context.getString(R.string.common_forward_startime_msg), -1, null);
                break;
            // Code 4051 is handled like a success and gets the same prompt a successful return
            // gets.
            case 4051:
                showSuccessToast();
                break;
            case -7028:
            	DialogUtil2.showPromptDialog(context, context.getString(R.string.conference_groupmem_all_patlist), -1, null);
                break;
            case 6040:
            	DialogUtil2.showPromptDialog(context, context.getString(R.string.conf_forward_outcontacter_limit), -1, null);
                break;
            case 50506:
            	DialogUtil2.showAlertDialog("", context.getString(R.string.uc_conf_video_mode_over_limit_err), context);
            	break;
            default:
            	DialogUtil2.showPromptDialog(context, context.getString(R.string.conf_forward_error), -1, null);
                break;
            }
        }
        
        // The callback receives every result, success or error, after any prompt has been shown.
        if(listener != null){
            listener.onItem(ret);
        }

        super.onPostExecute(ret);
    }

    /**
     * Returns without a prompt when showProgress is false. Otherwise, closing the prompt triggers
     * ForwardDismissListener.
     */
    private void showSuccessToast() {
    	if (!showProgress) {
    		return;
    	}
    	
        DialogUtil2.showPromptDialog(context, context.getString(R.string.conf_forward_success), 
                0, new ForwardDismissListener(this));
    }

}
