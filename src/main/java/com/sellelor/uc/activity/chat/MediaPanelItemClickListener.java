/*
 * Handles taps on the chat media panel by mapping the tapped item's icon resource to an action.
 * The actions are starting a conference, choosing an image, or requesting camera permission before
 * video. Every path, including the early return, ends by reporting the tap to analytics.
 */
package com.sellelor.uc.activity.chat;

import com.tbruyelle.rxpermissions2.RxPermissions;
import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;


import com.sellelor.uc.R;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MediaPanelItemClickListener implements AdapterView.OnItemClickListener {

    final ChatMediaPanel panel;

    MediaPanelItemClickListener(ChatMediaPanel panel) {
        this.panel = panel;
    }


    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes panel.list, so that list must match the adapter's items one for one.
        ChatMediaPanel.MediaItem item = panel.list.get(position);
        int menuId = item.iconResId;
        if (menuId == R.drawable.app_panel_conf) {
            // Group sessions skip the conference launch. Tracking runs here because the return
            // bypasses the call at the end.
            if (panel.chatSession.isGroupType()) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            // Runs on ExecutorUtil.defaultExecutor rather than AsyncTask's default serial
            // executor.
            panel.new ConferenceLaunchTask(panel.getContext(), panel.chatSession).executeOnExecutor(ExecutorUtil.defaultExecutor, new Void[0]);
        } else if (menuId == R.drawable.app_panel_pic) {
            panel.chooseImage();
        } else if (menuId == R.drawable.app_panel_video) {
            Activity activity = (Activity) panel.mContext;
            RxPermissions permissionRequester = new RxPermissions(activity);
            // The permission result goes to CameraPermissionConsumer, which receives this listener
            // to reach the panel.
            permissionRequester.request(new String[]{Manifest.permission.CAMERA})
                    .subscribe(new CameraPermissionConsumer(this));
        } else if (menuId == R.drawable.app_panel_phone_call) {
        } else if (menuId == R.drawable.app_panel_cloud) {
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

}
