/*
 * Ends a contact pick by forwarding a stored message payload to the chosen targets. Picking a
 * discussion opens a confirmation dialog whose OK button hands the discussion and payload to the
 * listener. Finishing a list pick checks for an empty list and the count limit before calling the
 * listener's forwardList. The default listener opens a group chat for a discussion; for a list it
 * sends every payload item to every target and shows one result dialog. A caller can pass its own
 * listener, which, like the payload, is typed Serializable.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;
import android.content.DialogInterface;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;
import com.sellelor.uc.biz.msgmgr.MessageSender;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectFromMsgForward extends SelectFromWhere {
    private static final long serialVersionUID = 2286273995491662865L;

    protected Serializable payload;

    protected OnMessageForwardListener forwardListener;

    /**
     * As an inner class it reads the enclosing payload and listener at click time rather than
     * keeping its own copies.
     */
    private class MessageForwardDialogListener implements DialogInterface.OnClickListener {
        Context context;

        Discussion discussion;

        public MessageForwardDialogListener(Context context, Discussion discussion) {
            this.context = context;
            this.discussion = discussion;
        }

        /**
         * Forwarding runs before the dismiss, and the dialog is dismissed only if one is passed.
         */
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            forwardListener.forwardDiscussion(this.context, this.discussion,
                    SelectFromMsgForward.this.payload);
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
        }
    }

    private class ForwardCancelListener implements DialogInterface.OnClickListener {

        public ForwardCancelListener() {
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
        }
    }

    /**
     * 消息转发活动监听器接口
     */
    public interface OnMessageForwardListener extends Serializable {
        /**
         * Called after the user confirms a single discussion as the forward target.
         */
        void forwardDiscussion(Context context, Discussion discussion, Serializable serializable);

        <T> void forwardList(Context context, ArrayList<T> arrayList, Serializable serializable);
    }

    /**
     * Has no instance fields, so one instance can serve any number of forwards.
     */
    public static class DefaultOnMessageForwardListener implements OnMessageForwardListener {
        private static final long serialVersionUID = 1434283594408177331L;

        @Override
        public void forwardDiscussion(Context context, Discussion discussion, Serializable payload) {
            ChatSessionHelper.startGroupChat(context, discussion, payload);
        }

        @Override
        public <T> void forwardList(Context context, ArrayList<T> selectedList, Serializable payload) {
            if (CollectionUtil.isEmpty(selectedList)) {
                LogUtil.warn("SelectFromMsgForward", "onForward->Invalid param of selectedList null or empty");
                return;
            }

            // A payload that is an ArrayList is taken as many messages; any other payload is
            // wrapped as a one-item list.
            ArrayList<Serializable> payloadList = new ArrayList();
            if(payload instanceof ArrayList){
                payloadList = (ArrayList<Serializable>) payload;
            }else{
                payloadList.add(payload);
            }

            // Counts successful sends over every target and payload pair. With 2 targets and 3
            // payloads there are 6 attempts, and failure is reported only when all 6 fail.
            int successCount = 0;
            boolean forwardResult;
            ReturnMessage returnMessage = new ReturnMessage();
            for (Object object : selectedList) {
                for (Object payload1 : payloadList) {
                    forwardResult = MessageSender.forwardMessage(object, payload1);
                    if (forwardResult) {
                        successCount++;
                    }
                }
            }

            String content = context.getString(R.string.msg_forward_success);
            if(successCount == 0){
                content = context.getString(R.string.msg_forward_failed);
                returnMessage.errorCode = -1;
            }
            // Closing the result dialog closes the picker, back to the chat the forward started
            // from.
            DialogUtil2.showResultDialog(context, content, returnMessage.errorCode, new ForwardDismissListener(this, context, payload));
        }
    }

    public SelectFromMsgForward(Class<?> cls, Serializable payload) {
        this(cls, payload, new DefaultOnMessageForwardListener());
    }

    /**
     * Both payload and listener must be non-null, or construction fails with NullPointerException.
     */
    public SelectFromMsgForward(Class<?> cls, Serializable payload, OnMessageForwardListener listener) {
        super(5, new SelectScope(false, true, true, true, false, true));

        if (payload == null || listener == null) {
            throw new NullPointerException("Invalid param null in SelectFromMsgForward Constructor method ");
        }
        this.payload = payload;
        this.forwardListener = listener;
    }

    @Override
    public int getMaximumCount() {
        return 9;
    }

    @Override
    public boolean isMultiSelectable() {
        return false;
    }

    @Override
    public boolean isListenerMode() {
        return true;
    }

    /**
     * The dialog text is the group-forward string formatted with the discussion name.
     */
    @Override
    public void onSelectDiscussion(Context context, Discussion foundDiscussion) {
        String description = context.getString(R.string.chat_forward_group_msg);
        description = String.format(description, foundDiscussion.name);
        DialogUtil2.showDialog(null, description, context, new MessageForwardDialogListener(context, foundDiscussion),
                new ForwardCancelListener(), false);
    }

    @Override
    public String getOverLimitMessage() {
        return MyApplication.getAppContext().getResources().getString(R.string.msg_forward_max_count);
    }

    /**
     * The checks run in this order: a missing payload shows an error dialog, an empty selection is
     * logged and dropped, and an over-limit pick returns early. Only after all three does the
     * listener forward.
     */
    @Override
    public <T> void doneSelect(Context context, ArrayList<T> selectedList) {
        if (payload == null) {
            LogUtil.warn("SelectFromMsgForward", "doneSelect->invalid param of msg null");
            DialogUtil2.showResultDialog(context, context.getString(R.string.chat_forward_paramempty_msg), -1, null);
            return;
        }

        if (CollectionUtil.isEmpty(selectedList)) {
            LogUtil.warn("SelectFromMsgForward", "doneSelect->Invalid param of selectedList null or empty");
            return;
        }

        if (isOverMaximumMemberCount(context, selectedList))
            return;

        if (forwardListener != null)
            forwardListener.forwardList(context, selectedList, payload);
        else {
            LogUtil.warn("SelectFromMsgForward", "forwardToGrp->Invalid listener null");
        }
    }

    /**
     * Opens a chat after a dialog closes, chosen by payload type. A Discussion starts its group
     * chat, an ArrayList starts a contacter chat with those entries, and anything else does
     * nothing.
     */
    private static class OnDismissListener implements DialogInterface.OnDismissListener {

        Context context;

        Serializable payload;

        public OnDismissListener(Context context, Serializable payload) {
            this.context = context;
            this.payload = payload;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (payload instanceof Discussion) {
                Discussion foundDiscussion = (Discussion)(this.payload);
                ChatSessionHelper.startGroupChat(context, foundDiscussion, null);
            } else if(payload instanceof ArrayList){
                ChatSessionHelper.startContacterChat(context, (ArrayList) payload, null, 2, false, null);
            }
        }
    }
}
