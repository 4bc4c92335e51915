/*
 * Reuses the chat history screen to show the messages around one @ mention, with the top bar
 * hidden and a floating tips view listing the mentions still to see. initData reads the mentions
 * and the session from the intent and shows one of them. showAtMessage loads history around that
 * message, drops it from the pending list and runs a BatchStatusTask on its id with
 * AtMessageDeleteCallback. AtMessageTipsListener and TapToBackListener receive the activity to
 * handle tip clicks and list touches.
 */
package com.sellelor.uc.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.msgmgr.AtMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatAtMessageActivity extends ChatHistoryActivity {
    private RelativeLayout topBarLayout;

    // @消息浮窗
    ChatRightTips chatRightTips;
    List<AtMessage> atMessageList;

    ChatSession chatSession;

    float touchX;
    float touchY;

    @Override
    protected void initView() {
        super.initView();

        this.chatRightTips = (ChatRightTips) findViewById(R.id.chat_at_message_tips);
        this.chatRightTips.setVisibility(View.VISIBLE);
        this.topBarLayout = (RelativeLayout) findViewById(R.id.common_top_bar);
        this.topBarLayout.setVisibility(View.GONE);
        this.chatRightTips.setClickTipsListener(new AtMessageTipsListener(this));
        this.messageListView.setOnTouchListener(new TapToBackListener(this));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        atMessageList = (List<AtMessage>) intent.getSerializableExtra("extra_at_message_list");
        chatSession = (ChatSession) intent.getSerializableExtra("extra_chat_session");
        AtMessage atMessage = (AtMessage) intent.getSerializableExtra("extra_at_message");
        // With neither a single mention nor a list there is nothing to show, so the tips are
        // hidden and no history is loaded.
        if (atMessage == null && CollectionUtil.isEmpty(atMessageList)) {
            this.chatRightTips.setVisibility(View.GONE);
            return;
        }

        // A mention passed on its own is shown and leaves the list whole; otherwise the first list
        // entry is removed and shown.
        AtMessage showMessage = atMessage != null ? atMessage : atMessageList.remove(0);
        this.chatRightTips.setAtMessageList(atMessageList);
        showAtMessage(showMessage);
    }

    final void showAtMessage(AtMessage atMessage) {
        toUserId = atMessage.conversationType;
        long targetMsgId = atMessage.msgId;
        msgType = 1;

        // This local list shadows the field and holds only the shown message id, for the batch
        // task.
        List<Long> atMessageList = new ArrayList<Long>();
        atMessageList.add(atMessage.msgId);

        loadMessages(0, chatSession.toJid.userID, msgType, targetMsgId, 0L);

        this.atMessageList.remove(atMessage);
        if (CollectionUtil.isEmpty(this.atMessageList)) {
            this.chatRightTips.setVisibility(View.GONE);
        } else {
            this.chatRightTips.setAtMessageList(this.atMessageList);
        }

        BatchStatusTask task = new BatchStatusTask(atMessage.conversationType, chatSession.sessionId, msgType, new AtMessageDeleteCallback(this));
        task.executeOnExecutor(ExecutorUtil.defaultExecutor, atMessageList);
    }
}
