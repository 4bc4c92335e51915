/*
 * Checks a message's file on the server before a menu action acts on it. A loading popup shows
 * while the file is looked up in the background: one-to-one chats use UcApi and other chats use
 * DiscussionManager. On completion the popup is dismissed, and a matching result code shows the
 * prompt dialog. Otherwise the forward menu items forward the message.
 */
package com.sellelor.uc.activity.chat;

import android.os.AsyncTask;
import android.widget.PopupWindow;

import com.sellelor.uc.R;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.msgmgr.ForwardMsgHelper;
import com.sellelor.uc.biz.msgmgr.Message;

class MessageCheckTask extends AsyncTask<Void, Void, ReturnMessage> {

    final ChatController controller;
    final Message message;
    final long messageId;
    /**
     * Set in onPreExecute and read in onPostExecute, both of which run on the main thread.
     */
    PopupWindow loadingPopup;
    final int menuId;

    MessageCheckTask(ChatController controller, Message message, long messageId, int menuId) {
        this.controller = controller;
        this.message = message;
        this.messageId = messageId;
        this.menuId = menuId;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        if (message.isNormalChat()) {
            return UcApi.getInstance().fetchDocumentP2P(messageId);
        } else {
            return DiscussionManager.getInstance().getFileInfo(messageId);
        }
    }

    @Override
    protected void onPreExecute() {
        loadingPopup = DialogUtil2.showLoadingPopup(controller.activity, controller.activity.getString(R.string.conf_video_room_checking));
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if ((loadingPopup != null) && (loadingPopup.isShowing())) {
            loadingPopup.dismiss();
        }
        // The code that triggers the prompt differs by chat kind: 10470 for one-to-one chats and
        // 10902 otherwise.
        int docExistCode = message.isNormalChat() ? 10470 : 10902;
        if (result.errorCode == docExistCode) {
            // The prompt's listener only tracks the click, so in this case the menu action does
            // not run.
            DialogUtil2.showPromptDialog(controller.activity.getString(R.string.common_prompt_dialog_title), controller.activity.getString(R.string.document_deleted_msg),
                    controller.activity, new ForwardCheckDialogListener(this), null, false);
        } else {
            if (menuId == R.string.msg_savetocloud_menu_title) {

            } else if ((menuId == R.string.msg_forward_menu_title)
                    || (menuId == R.string.msg_forward_contacter_menu_title)) {
                ForwardMsgHelper.forwardMessage(controller.activity, message);
            }
        }
    }
}
