/*
 * Creates a discussion from a list of contacts in the background and, on success, opens its chat.
 * onPreExecute shows a progress dialog. doInBackground takes the contact list and an optional name
 * from its parameters, then calls createDiscussion with the stored member limit, autoCreate flag
 * and optional discussion id. onPostExecute dismisses the dialog, then either starts the chat and
 * finishes the caller if it is an Activity, or turns the error code into a toast or a network
 * error. The context is released at the end of onPostExecute.
 */
package com.sellelor.uc.activity.msgmgr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;

import java.io.Serializable;
import java.util.List;

public class GroupChatStartTask extends AsyncTask<Object, Void, ReturnMessage>
{
    private final String TAG = GroupChatStartTask.class.getSimpleName();

    private Context context;
    private Dialog progressDialog;
    private int chatType;
    private String groupName;
    private int memberLimit;
    private boolean autoCreate;
    /**
     * Passed unchanged to startGroupChat on success; it is null when the four-argument constructor
     * is used.
     */
    private Serializable extraData;
    /**
     * An optional id forwarded to createDiscussion; it is null unless setDiscussionId is called
     * before execution.
     */
    private String discussionId;

    public GroupChatStartTask(Context context, int chatType, int limit, boolean autoCreate)
    {
        this.context = context;
        this.chatType = chatType;
        this.memberLimit = limit;
        this.autoCreate = autoCreate;
    }

    public GroupChatStartTask(Context context, int chatType, int limit, boolean autoCreate, Serializable extraData)
    {
        this.context = context;
        this.chatType = chatType;
        this.memberLimit = limit;
        this.autoCreate = autoCreate;
        this.extraData = extraData;
    }

    /**
     * Returns this so the call can be chained before executeOnExecutor.
     */
    public GroupChatStartTask setDiscussionId(String discussionId)
    {
        this.discussionId = discussionId;
        return this;
    }

    @Override
    protected void onPostExecute(ReturnMessage rtMessage)
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (rtMessage.isSuccess())
        {
            // On success the reply body is cast to Discussion and handed, with extraData, to
            // startGroupChat.
            Discussion discussion = (Discussion) rtMessage.body;
            ChatSessionHelper.startGroupChat(context, discussion, extraData);

            // The caller is finished only when the context is an Activity; any other context is
            // left as is.
            if (context instanceof Activity)
            {
                Activity activity = (Activity) context;
                activity.finish();
            }
        }
        else
        {
            LogUtil.warn(TAG, " onPostExecute-> startGroupChat failed.errorCode = %d", rtMessage.errorCode);
            // 10362 and 10387 share the member-limit toast, while 10369 and 10363 each have their
            // own limit toast. Any other code goes to CommonErrorHandler.showNetworkError.
            switch (rtMessage.errorCode)
            {
                case 10362:
                    DialogUtil2.showToastWithContext(context.getString(R.string.group_member_reach_limit_msg),
                        context,
                        false);
                    break;

                case 10387:
                    DialogUtil2.showToastWithContext(context.getString(R.string.group_member_reach_limit_msg),
                        context,
                        false);
                    break;

                case 10369:
                    DialogUtil2.showToastWithContext(context.getString(R.string.multi_chat_count_reach_limit),
                        context,
                        false);
                    break;
                case 10363:
                    DialogUtil2.showToastWithContext(context.getString(R.string.project_team_count_reach_limit),
                        context,
                        false);
                    break;
                default:
                    CommonErrorHandler.showNetworkError(context, rtMessage.errorCode, null);
                    break;
            }
        }

        // Dropped after use so the finished task no longer holds the caller.
        context = null;
        super.onPostExecute(rtMessage);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        progressDialog = DialogUtil2.showProgressDialog(context.getString(R.string.common_waiting_msg),
            context,
            null);
    }

    @Override
    protected ReturnMessage doInBackground(Object... params)
    {
        // params[0] has to be the contact list. params[1], if present and a String, is the
        // requested name.
        List contacters = (List) params[0];

        if (params.length >= 2 && (params[1] instanceof String))
        {
            groupName = (String) params[1];
        }

        // A missing or empty name falls back to the contact names joined by joinContacterNames.
        if (TextUtils.isEmpty(groupName))
        {
            groupName = ContacterManager.joinContacterNames(contacters);
        }

        // named is 1 when a name exists after the fallback, and 0 only if the joined names are
        // empty as well.
        int named = !TextUtils.isEmpty(groupName) ? 1 : 0;

        // The positional arguments are the list, the name, the named flag and memberLimit, then
        // null and 0 fixed by this task, then autoCreate and the optional discussionId.
        return DiscussionManager.getInstance().createDiscussion(
            contacters,
            groupName,
            named,
            memberLimit,
            null,
            0,
            autoCreate,
            discussionId);
    }

}
