/*
 * Click listener that opens the image viewer for an image in a list message. Before the viewer
 * starts, the adapter's full message list is placed in SessionManager3 under extra_view_medialist.
 * The clicked message and the stored index are sent as intent extras.
 */
package com.sellelor.uc.activity.groupsend;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sellelor.uc.activity.chat.ViewImageActivity;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 图片查看
 */
class ViewImageClickListener implements View.OnClickListener {

    final GroupMsgListAdapter adapter;
    final Context context;
    final Message message;
    final int index;

    ViewImageClickListener(GroupMsgListAdapter adapter, Context context, Message message, int index) {
        this.adapter = adapter;
        this.context = context;
        this.message = message;
        this.index = index;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The list goes through the session store rather than the intent, so it is put there
        // before startActivity runs.
        SessionManager3.getInstance().put("extra_view_medialist", adapter.getMessages());
        Intent intent = new Intent(context, ViewImageActivity.class);
        intent.putExtra("extra_message", message);
        // index is the value given when this listener was built; the clip and hybrid-text flags
        // are the same for every click.
        intent.putExtra("extra_custom_index", index);
        intent.putExtra("extra_clip_Msg_Flag", false);
        intent.putExtra("extra_is_from_hybirdtext", true);
        context.startActivity(intent);

        //神策数据上报埋点代码
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
