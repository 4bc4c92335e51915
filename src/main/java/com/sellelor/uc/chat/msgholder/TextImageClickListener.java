/*
 * Click handler for an image inside a mixed text and image message. It notifies the callback
 * through onMessageClick and then opens ViewImageActivity on the tapped image.
 */
package com.sellelor.uc.chat.msgholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.activity.chat.ViewImageActivity;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TextImageClickListener implements View.OnClickListener
{
    final TextMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;
    /**
     * Used to start the viewer, so it must be able to start an activity.
     */
    final Context context;
    /**
     * Zero-based index of this image among the message's image parts, e.g. 1 for the second image.
     */
    final int position;

    TextImageClickListener(TextMsgHolder holder, MessageActionCallback callback, Message message, Context context, int position)
    {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
        this.context = context;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        //点击事件
        this.callback.onMessageClick(v, message);

        // Runs after onMessageClick, so the viewer opens even when the callback also handles the
        // tap.
        Intent intent = new Intent(context, ViewImageActivity.class);
        // putExtra with an object requires Message to be Serializable or Parcelable.
        intent.putExtra("extra_message", message);
        // The viewer gets the image index and two flags: not from a clipped message, and opened
        // from a mixed text message.
        intent.putExtra("extra_custom_index", position);
        intent.putExtra("extra_clip_Msg_Flag", false);
        intent.putExtra("extra_is_from_hybirdtext", true);

        context.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
