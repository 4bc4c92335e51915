/*
 * Handles taps on the app center grid. It looks up the tapped AppInfo in the activity's adapter by
 * position and, for local entries, chooses a screen by the entry's icon resource id. Most branches
 * start an activity directly. The scan entry first asks for camera permission and leaves the
 * launch to CameraPermissionConsumer. The room manager entry builds a web address from session
 * data and opens it in a web view. Every tap, in any branch and for non-local entries too, is then
 * reported to the analytics list-view tracker.
 */
package com.sellelor.uc.activity.appcenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.RoomManagerActivity;
import com.sellelor.uc.activity.common.WebViewActivity;
import com.sellelor.uc.activity.conf.ConferenceCalendarActivity;
import com.sellelor.uc.activity.conf.VideoRoomActivity;
import com.sellelor.uc.activity.contact.AddressBookActivity;
import com.sellelor.uc.activity.groupsend.GroupMsgListActivity;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.AppInfo;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class AppListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Owning screen, which supplies the adapter, the context, string resources and startActivity.
     */
    final AppListActivity activity;

    AppListItemClickListener(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current app list, so that list must match what the
        // grid shows.
        AppInfo info = activity.adapter.getApps().get(position);
        // 本地功能
        if (info.isLocal) {
            // One-slot array handed to CameraPermissionConsumer, which writes the scanner intent
            // into slot 0 once permission is granted.
            Intent[] intents = new Intent[1];
            Intent intent = null;
            // Local entries are told apart only by icon resource id, so an entry whose imgId
            // matches none of these branches does nothing on tap.
            if (info.imgId == R.drawable.address_book_item_icon) {
                // 通讯录
                intent = new Intent(activity.context, AddressBookActivity.class);
                activity.startActivity(intent);
            } else if (info.imgId == R.drawable.richeng_item_icon) {
                // 日历
                intent = new Intent(activity.context, ConferenceCalendarActivity.class);
                activity.startActivity(intent);
            } else if (info.imgId == R.drawable.video_room_icon) {
                // 视频会议室
                intent = new Intent(activity.context, VideoRoomActivity.class);
                intent.putExtra("is_first_page", true);

                // The video room screen receives a navigation path, here one Department with
                // deptId -1 named with the video room title.
                List<Department> list = new ArrayList<Department>(3);
                Department department = new Department();
                department.deptId = -1L;
                department.deptName = activity.getString(R.string.videoroom_title);
                list.add(department);
                // ArrayList implements Serializable, so the cast lets the list travel as a
                // serializable extra.
                intent.putExtra("extra_navigation_entity", (Serializable) list);
                activity.startActivity(intent);
            } else if (info.imgId == R.drawable.scan_item_icon) {
                // The request is asynchronous and hosted by the parent activity; the result
                // reaches CameraPermissionConsumer later, which either opens the scanner or shows
                // a toast.
                new com.tbruyelle.rxpermissions2.RxPermissions(activity.getParent()).request(new String[]{"android.permission.CAMERA"})
                .subscribe(new CameraPermissionConsumer(this, intents));
            } else if (info.imgId == R.drawable.group_send_item_icon) {// 群发助手
                intent = new Intent(activity.context, GroupMsgListActivity.class);
                activity.startActivity(intent);
            } else if (info.imgId == R.drawable.room_manager_item_icon) {// 房间管理
                UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
                // The user info, the meeting manager and the login session id are all needed to
                // build the address; if any is missing, only a warning is logged.
                if (userInfo != null && userInfo.meetingManager != null && userInfo.loginSessionId != null) {
                    String prefix = userInfo.meetingManager.managerName;
                    try {
                        // sessionId需要加密
                        String sessionId =
                                RoomManagerActivity.toHex(RoomManagerActivity.encrypt(userInfo.loginSessionId.getBytes()));
                        // The address is managerName followed by a query, for example prefix P
                        // gives P?from=bee_client&userId=<id>&sessionId=<hex>&lang=<device
                        // language code>.
                        String url = prefix + "?from=bee_client&userId=" + userInfo.userID
                                        +"&sessionId=" + sessionId
                                        + "&lang=" + DeviceInfoUtil.getLanguageCode(activity);
                        intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("extra_data", url);
                        intent.putExtra("extra_title", activity.getString(R.string.uc_room_manager));
                        // Passes false so the web view is told not to cache this page.
                        intent.putExtra("extra_enable_webview_cache", false);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        // A failure while encrypting or building the address is only logged, and
                        // the tap then opens nothing.
                        LogUtil.error("AppListActivity", e.getMessage());
                    }
                } else {
                    LogUtil.warn("AppListActivity", "info or manager is null");
                }
            }
        }
        // Runs after every branch, including non-local entries and failed room manager attempts.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
