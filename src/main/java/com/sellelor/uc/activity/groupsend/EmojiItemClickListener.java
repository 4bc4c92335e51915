/*
 * Handles taps in the emoji grid of the group message editor. A tap on the resource entry opens
 * the expression manager and waits for its result. A tap on any other expression builds a JSON
 * content object that describes it as an image, and passes the string to the activity's
 * sendContentJson. The parent must be a CustomEmojiGridView, because the item is read by position
 * from its data list.
 */
package com.sellelor.uc.activity.groupsend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.uc.activity.chat.ExpressionManagerActivity;
import com.sellelor.uc.base.data.Expression;
import com.sellelor.uc.biz.emojis.CustomEmojiGridView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表情/表情包项选择回调
 */
class EmojiItemClickListener implements AdapterView.OnItemClickListener {

    final GroupMsgEditActivity activity;

    EmojiItemClickListener(GroupMsgEditActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast throws ClassCastException if this listener is attached to any other adapter
        // view.
        CustomEmojiGridView gridView = (CustomEmojiGridView) parent;
        Expression expression = gridView.data.get(position);
        //+ 为资源表情包显示管理界面
        if (expression.isResource) {
            Intent intent = new Intent(activity, ExpressionManagerActivity.class);
            // Request code 255 identifies this launch when the activity receives the manager's
            // result.
            activity.startActivityForResult(intent, 255);
        } else {
            JSONObject contentJson = new JSONObject();
            JSONObject contentDesc = new JSONObject();
            try {
                // The outer shape is {"content_type":256,"content_desc":{...}}; the size is sent
                // as 0, and the download URL and thumbnail come straight from the expression.
                contentJson.put("content_type", 256);
                contentDesc.put("media_filename", expression.name);
                contentDesc.put("media_filesize", 0);
                contentDesc.put("media_type", ChatMediaType.MediaTypeImage.getValue());
                contentDesc.put("media_down_url", expression.url);
                contentDesc.put("media_thumb", expression.thumbnail);
                contentJson.put("content_desc", contentDesc);
            } catch (JSONException e) {
                // On a JSON error the trace is printed, and whatever was put so far is still sent
                // below.
                e.printStackTrace();
            }
            activity.sendContentJson(contentJson.toString(), true);
        }
        //神策数据上报埋点代码
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
