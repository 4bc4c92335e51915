/*
 * Handles the result of a camera permission request for the chat media panel. When it is granted,
 * it shows a capture menu through the panel's dialog listener, or shows an error dialog if the
 * device has no camera. When it is denied, it logs a warning and shows a permission toast.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.PermissionUtil2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

class CameraPermissionConsumer implements Consumer<Boolean> {
    final MediaPanelItemClickListener owner;
    CameraPermissionConsumer(MediaPanelItemClickListener owner) { this.owner = owner; }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            // Entries are string resource ids in display order: photo, then video only when the
            // panel's canVideo flag is set, then cancel last, so the list holds two or three
            // items.
            List<Integer> source = new ArrayList<>(3);
            source.add(R.string.chatmedia_shoot_photo);
            if (owner.panel.canVideo) {
                source.add(R.string.chatmedia_video_capture_label);
            }
            source.add(R.string.msg_cancel_menu_title);
            // The permission alone is not enough: a device without a camera gets the start-failed
            // dialog instead of the menu.
            if (!DeviceInfoUtil.hasCamera()){
                DialogUtil2.showMessageDialog(owner.panel.mContext.getString(R.string.uc_camera_shoot_start_failed),
                        owner.panel.mContext.getString(R.string.no_camera_open_permission_operation_tip), owner.panel.mContext);
            }
            else {
                DialogUtil2.showMsgMenu(null, source, owner.panel.mContext, owner.panel.new PanelDialogListener(), false);
            }
        } else {
            LogUtil.warn("ChatMediaPanel", "registerReceiver -> showDeniedToast(UCPermission.REQ_CODE.CAMERA)");
            PermissionUtil2.showPermissionToast(6);
        }
    }
}
