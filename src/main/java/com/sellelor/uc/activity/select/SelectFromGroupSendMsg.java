/*
 * Configures the flow with code 13, which opens GroupMsgEditActivity with the picked contacts and
 * then closes the picker.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.activity.groupsend.GroupMsgEditActivity;
import com.sellelor.uc.base.log.LogUtil;

import java.util.ArrayList;

public class SelectFromGroupSendMsg extends SelectFromWhere {

    private static final long serialVersionUID = 8414487787841813680L;

    public SelectFromGroupSendMsg() {
        super(13, new SelectScope(false, true, true, true, false, true));
    }

    @Override
    public <T> void doneSelect(Context context, ArrayList<T> result) {
        // A null or empty result only logs a warning and leaves the current screen open.
        if (result != null && result.size() > 0) {
            Intent intent = new Intent(context, GroupMsgEditActivity.class);
            intent.putExtra("extra_contacter", result);
            context.startActivity(intent);
            // Only an Activity context is finished; the edit screen is started either way.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } else {
            LogUtil.warn("SelectFromStartChat", "selected contact is null or size is 0");
        }

    }
}
