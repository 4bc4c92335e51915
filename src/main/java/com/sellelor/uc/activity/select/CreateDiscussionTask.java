/*
 * Runs one server request that builds a group from a type, a title and a list of contacters, with
 * a wait dialog open while it runs, then turns the returned error code into a callback or a
 * message. onPreExecute opens the dialog, doInBackground calls ContacterRequester.updateGroupTag
 * off the main thread, and onPostExecute closes the dialog before it branches on the result.
 */
package com.sellelor.uc.activity.select;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.contact.request.ContacterRequester;

import java.util.List;

/**
 * 创建群聊的task功能
 */
public class CreateDiscussionTask extends AsyncTask<Void, Void, ReturnMessage>
{

    /**
     * Opened in onPreExecute and closed at the start of onPostExecute, and only if it is still
     * showing by then.
     */
    private Dialog waitDialog;

    private Context context;

    private List<Contacter> contacters;

    private int type;

    private String title;

    private ItemCallback<Discussion> callback;

    public CreateDiscussionTask(Context context, int type, String title, List<Contacter> contacters,
                                ItemCallback<Discussion> callback)
    {
        this.type = type;
        this.contacters = contacters;
        this.context = context;
        this.callback = callback;
        this.title = title;
    }

    @Override
    protected ReturnMessage doInBackground(Void... voids)
    {
        return ContacterRequester.getInstance().updateGroupTag(type, title, contacters);
    }

    @Override
    protected void onPreExecute()
    {
        waitDialog = DialogUtil2.showWaitDialog(context.getString(R.string.common_waiting_msg), context, null);
    }

    @Override
    protected void onPostExecute(ReturnMessage result)
    {
        if (waitDialog != null && waitDialog.isShowing())
        {
            waitDialog.dismiss();
        }

        // result is read without a null check, so updateGroupTag must return a ReturnMessage. Code
        // 0 hands the body to callback only when both are non-null; 10362 and 10387 share the
        // member-count-limit message; every other code goes to CommonErrorHandler.
        switch (result.errorCode)
        {
            case 0:
                Discussion discussion = (Discussion) result.body;
                if (callback != null && discussion != null)
                {
                    callback.onItem(discussion);
                }
                break;

            case 10362:
            case 10387:
                DialogUtil2.showMessage(context.getString(R.string.project_team_membercount_reach_limit), context, false);
                break;
            default:
                CommonErrorHandler.showNetworkError(context, result.errorCode, null);
                break;
        }
    }
}
