/*
 * Shows a small badge with a new-message count: each constructor inflates the layout and finds the
 * text view, and setMsgCount fills in the count and makes the badge visible.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;

public class ChatNewMsgCountTip extends RelativeLayout
{
    private TextView msgCount;
    public ChatNewMsgCountTip(Context context)
    {
        super(context);
        init();
    }
    public ChatNewMsgCountTip(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }
    public ChatNewMsgCountTip(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }
    private void init()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.chat_right_new_msg_count,
                this, true);
        msgCount = (TextView) findViewById(R.id.chat_msg_count_tv);
    }
    /**
     * Formats the count into the chat_msg_new_count string. Nothing in this class hides the badge
     * again.
     */
    public void setMsgCount(int count)
    {
        msgCount.setText(getContext().getString(R.string.chat_msg_new_count, count));
        setVisibility(View.VISIBLE);
    }
}
