/*
 * Opens the cancel flow from the conference's more menu. The menu window is dismissed first, then
 * either a confirm dialog is shown for a one-off conference or an item menu for a recurring one or
 * a child occurrence. The confirm dialog routes to CancelConfirmListener and
 * CancelDismissListener, and the menu routes to CancelPeriodListener. All three reach the activity
 * through this class's activity field.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: com.sellelor.uc.activity.conf.CancelMenuClickListener
 */
class CancelMenuClickListener implements View.OnClickListener {
    /**
     * Read by the dialog listeners through their owner reference.
     */
    final ConferenceMsgActivity  activity;

    CancelMenuClickListener(ConferenceMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.moreMenuWindow.dismiss();
        
        // A conference counts as one-off only when it is not recurrent and has no positive
        // parentEventId. For example, an occurrence with parentEventId 5 takes the menu path even
        // if isRecurrent is false.
        if (!activity.conference.isRecurrent && activity.conference.parentEventId<=0) {
			// 一次性会议
			DialogUtil2.showConfirmDialog(activity.context.getString(R.string.conf_detail_cancle_meet),
                    activity.context.getString(R.string.conf_cancel_common_msg), activity.context,
                    new CancelConfirmListener(this), new CancelDismissListener(this), true);
		} else {
			// 取消周期会议对话框
			List<Integer> itemIdList = new ArrayList<Integer>();
			// Items are string resource ids, which CancelPeriodListener compares against. A hidden
			// conference gets only two items: cancel-all and the cancel-menu title.
			if (!activity.conference.isHidden) {
				itemIdList.add(R.string.conf_period_cancel_this);
			}
			itemIdList.add(R.string.conf_period_cancel_all);
			itemIdList.add(R.string.msg_cancel_menu_title);
			DialogUtil2.showMenuDialog(activity.context.getString(R.string.conf_period_cancel_title), itemIdList, activity.context,
					new CancelPeriodListener(this), true);
        }
        
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
