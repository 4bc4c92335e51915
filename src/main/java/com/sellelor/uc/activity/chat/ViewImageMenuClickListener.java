/*
 * Handles the option menu of ViewImageActivity. The first button saves the image through the
 * activity. The second opens contact selection for forwarding with request code 1, so the
 * activity's result handling must expect that code. Every click then dismisses the activity's menu
 * dialog and sets it to null.
 */
package com.sellelor.uc.activity.chat;

import android.content.Intent;
import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 查看图片放大界面选项菜单点击事件监听器
 * 
 */
class ViewImageMenuClickListener implements View.OnClickListener {
    final ViewImageActivity activity;

    ViewImageMenuClickListener(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.debug(ViewImageActivity.TAG, "showOptionsMenu->onClick");

        int id = v.getId();

        if (id == R.id.common_menu_btn1) {// 保存图片到手机
            activity.saveMediaToPhone();
        } else if (id == R.id.common_menu_btn2) {// 转发到成员
            Intent intent = new Intent(activity.context, SelectContacterActivity.class);
            activity.startActivityForResult(intent, 1);
        }
        activity.menuDialog.dismiss();
        // Because the reference is cleared, the activity must build a new menu dialog before
        // showing the menu again.
        activity.menuDialog = null;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
