/*
 * Shows a banner for pending @-mention messages in a chat. setAtMessageList hands in the list, and
 * updateShow hides the view when that list is empty or otherwise shows a tip naming the sender of
 * the first message. Tapping the tip passes that first message to the TipsClickListener and then
 * removes it, so the next one is shown. Tapping the delete icon tells the listener and empties the
 * list. After setAtMessageList the view holds the caller's own list object, so removals made here
 * change that list too.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.msgmgr.AtMessage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 右边的提示，如被@的提示
 */
public class ChatRightTips extends RelativeLayout implements View.OnClickListener {

    private final String TAG = "ChatRightTips";
    private TextView tipsTextView;
    private ImageView deleteIV;
    private View chatTipsLy;
    private Context context;
    /**
     * Starts empty so that onClick's isEmpty check works before any list has been set.
     */
    private List<AtMessage> atMessageList = new ArrayList<>();
    public ChatRightTips(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ChatRightTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ChatRightTips(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Inflates the layout with this view as the attached parent, then sets this class as click
     * handler for both the tip text and the delete icon; onClick tells them apart by view id.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.chat_right_tips, this, true);

        tipsTextView = (TextView) findViewById(R.id.chat_tips_tv);
        chatTipsLy = findViewById(R.id.chat_tips_ly);
        tipsTextView.setOnClickListener(this);

        deleteIV = (ImageView) findViewById(R.id.chat_tips_delete);
        deleteIV.setOnClickListener(this);
    }

    /**
     * sessionId is not used; only the text changes.
     */
    private void setTips(int sessionId, String tips) {
        tipsTextView.setText(tips);
    }

    private void updateShow() {
        if (CollectionUtil.isEmpty(atMessageList)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Only the head of the list is shown. A null head is dropped and the method recurses, so
        // [null, null, m] shows m after two removals, and a list holding only nulls ends up
        // hidden.
        AtMessage msg = atMessageList.get(0);
        if (msg != null) {
            Contacter sender = msg.sender;
            setTips(msg.conversationId, context.getString(R.string.msg_chat_somebody_AT, sender.realName));
        } else {
            atMessageList.remove(0);
            LogUtil.error(TAG, "at msg is null");
            updateShow();
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chat_tips_tv) {
            if (!atMessageList.isEmpty()) {
                AtMessage msg = atMessageList.get(0);
                if (clickTipsListener != null) {
                    clickTipsListener.onAtMessageClick(msg);
                }
                // The listener sees the message while it is still in the list; the removal then
                // moves the banner on to the next mention or hides it.
                removeAtMessage(msg);
            } else {
                LogUtil.error(TAG, "data size is 0");
            }
        } else if (id == R.id.chat_tips_delete) {
            if (clickTipsListener != null) {
                clickTipsListener.deleteAll();
            }
            removeAll();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void removeAll() {
        atMessageList.clear();
        updateShow();
    }

    /**
     * List.remove matches by equals and drops only the first match; if msg is absent the list is
     * unchanged but the view is still refreshed.
     */
    public void removeAtMessage(AtMessage msg) {
        atMessageList.remove(msg);
        updateShow();
    }

    public void setAtMessageList(List<AtMessage> atMessageList) {
        this.atMessageList = atMessageList;
        updateShow();
    }

    private TipsClickListener clickTipsListener;
    public void setClickTipsListener(TipsClickListener listener) {
        clickTipsListener = listener;
    }

    public interface TipsClickListener {
        void onAtMessageClick(AtMessage msg);

        void deleteAll();
    }

}
