/*
 * Shows one video room passed in as a serialized extra: its name, remarks, validity period and the
 * avatars of the host and first participants. It also offers the full participant list, copying of
 * room passwords and starting a conference. initViews binds everything from room and then loads
 * contacters for up to five user ids through ContacterLoadTask, while onClick dispatches on the
 * clicked view id. The label resource ids in the password menu also act as the keys
 * CopyPasswordListener uses to choose which password to copy.
 */
package com.sellelor.uc.activity.conf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.chat.DialogClickCallback;
import com.sellelor.uc.activity.contact.ContacterLoadTask;
import com.sellelor.uc.activity.contact.UserListActivity;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.widget.CloudConfPopupWindow;
import com.sellelor.uc.biz.conf.VideoRoom;
import com.sellelor.uc.event.impl.GetUserId;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoRoomDetailActivity extends BaseActivity implements View.OnClickListener
{
    private View mainLayout;
    private View translucentBg;
    private View startConfBtn;
    private TextView nameView;
    TextView hostNameView;
    private TextView validTimeView;
    TextView partnerView;
    private TextView remarkView;
    private View passwordBtn;
    VideoRoom room;
    /**
     * Set by loadMemberAvatars when the room has more than four participants.
     */
    boolean hasMoreMembers;

    private void initViews()
    {
        room = (VideoRoom) getIntent().getSerializableExtra("extra_data");
        // Without a room the activity finishes and skips the rest of setup, so no view listeners
        // are attached.
        if (room == null)
        {
            finish();
            LogUtil.warn("VideoRoomDetailActivity", "VideoRoom detail is null");
            return;
        }
        mainLayout = findViewById(R.id.main_layout);
        translucentBg = findViewById(R.id.translucent_bg_view);
        passwordBtn = findViewById(R.id.conf_password_btn);
        passwordBtn.setVisibility(View.VISIBLE);
        passwordBtn.setOnClickListener(this);
        startConfBtn = findViewById(R.id.video_room_start_conf_button);
        startConfBtn.setOnClickListener(this);
        findViewById(R.id.common_back_btn).setOnClickListener(this);
        findViewById(R.id.video_room_member_layout).setOnClickListener(this);
        nameView = (TextView) findViewById(R.id.video_room_name);
        hostNameView = (TextView) findViewById(R.id.video_room_host_name);
        validTimeView = (TextView) findViewById(R.id.video_room_valid_time);
        partnerView = (TextView) findViewById(R.id.video_room_parter);
        remarkView = (TextView) findViewById(R.id.video_room_remark);
        nameView.setText(Html.fromHtml(room.confName));
        remarkView.setText(Html.fromHtml(room.remarks));
        String dateFormat = getString(R.string.date_format);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // Times are in seconds and multiplied by 1000 for Date: a startTime of 90 becomes 90000
        // ms. The period is shown only when both ends are positive; otherwise the layout's own
        // text stays.
        if (room.startTime > 0 && room.endTime > 0)
        {
            validTimeView.setText(sdf.format(new Date(room.startTime*1000L)) + "  -  "
                    + sdf.format(new Date(room.endTime*1000L)));
        }

        loadMemberAvatars();

    }

    private void loadMemberAvatars()
    {
        // Capacity 5 fits the host plus at most four participants.
        List<Integer> userIds = new ArrayList<Integer>(5);
        userIds.add(room.hosterId);
        if (room.partIds != null)
        {
            int length = room.partIds.length;
            // Example: six participants give hasMoreMembers true and load the host plus the first
            // four; three participants load all three plus the host.
            hasMoreMembers = length > 4;
            if (hasMoreMembers)
                length = 4;
            for (int i = 0; i < length; i++)
            {
                userIds.add(room.partIds[i]);
            }
        }

        new ContacterLoadTask(userIds, new ParticipantsCallback(this)).executeOnExecutor(
                ExecutorUtil.defaultExecutor);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.common_back_btn)
        {
            onBackPressed();
        }
        else if (id == R.id.video_room_member_layout)
        {
            // The full list screen opens only when the room has at least one participant;
            // otherwise a toast is shown.
            if (room.partIds != null && room.partIds.length > 0)
            {
                Intent intent = new Intent(this, UserListActivity.class);
                intent.putExtra("extra_title", getString(R.string.conf_video_room_attent_list));
                intent.putExtra("extra_getuserids_callback", new GetUserId(room.partIds));
                startActivity(intent);
            }
            else
            {
                DialogUtil2.showToast(getString(R.string.conf_video_room_no_attent_list), false);
            }

        }
        else if (id == R.id.conf_password_btn)
        {
            List<Integer> resIds = new ArrayList<Integer>();
            List contentList = new ArrayList();
            // The host sees both the host and participant passwords, while everyone else sees only
            // the participant password. A cancel entry is always appended last.
            if (room.hosterId == SessionManager3.getInstance().getUserId())
            {
                resIds.add(R.string.conf_msg_host_pwd_label);
                resIds.add(R.string.conf_msg_part_pwd_label);
                // Each content entry starts with a newline so the password shows on its own line
                // under its label.
                contentList.add("\n" + room.hosterPwd);
                contentList.add("\n" + room.roomPassword);
            }
            else
            {
                resIds.add(R.string.conf_msg_part_pwd_label);
                contentList.add("\n" + room.roomPassword);
            }
            resIds.add(R.string.msg_cancel_menu_title);
            DialogUtil2.showMenuDialog(getString(R.string.conf_msg_copy_tip),
                resIds, contentList, this, new CopyPasswordListener(), true);
        }
        else if (id == R.id.video_room_start_conf_button)
        {
            // Starts the conference flow from a popup anchored on mainLayout, with translucentBg
            // as its background and the room turned into a conference.
            CloudConfPopupWindow confPopupWindow = new CloudConfPopupWindow(this, mainLayout, translucentBg,
                    R.layout.join_cloud_conf_start, room.toConference(), true);
            confPopupWindow.setChecked(true);
            confPopupWindow.showPopupWindow();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_room_detail);
        initViews();
    }

    private class CopyPasswordListener implements DialogClickCallback
    {

        @Override
        public void onDialogClick(Dialog dialog, int resId)
        {
            // The clicked label id decides which password is copied; the cancel entry matches
            // neither branch and only dismisses the dialog.
            if (resId == R.string.conf_msg_host_pwd_label)
            {
                DeviceInfoUtil.copyToClipboard(room.hosterPwd);
                DialogUtil2.showToast(getString(R.string.common_copy_success_msg),
                    MyApplication.getAppContext(), false);
            }
            else if (resId == R.string.conf_msg_part_pwd_label)
            {
                DeviceInfoUtil.copyToClipboard(room.roomPassword);
                DialogUtil2.showToast(getString(R.string.common_copy_success_msg),
                    MyApplication.getAppContext(), false);
            }

            // The dialog is dismissed after every choice, including cancel.
            if (dialog != null)
            {
                dialog.dismiss();
            }
        }

    }
}
