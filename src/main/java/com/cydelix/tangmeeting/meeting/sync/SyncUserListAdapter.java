package com.cydelix.tangmeeting.meeting.sync;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.cydelix.TangSdkApp;
import com.cydelix.client.bean.CbTangUser;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.meeting.list.UserListAdapter;
import com.cydelix.tangmeeting.meeting.list.UserListViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Synchronous user list adapter.
 */

public class SyncUserListAdapter extends UserListAdapter {

    public SyncUserListAdapter(Context context, List<CbTangUser> users, boolean isBig) {
        super(context, users, isBig);
    }

    /**
     * Holders are recycled, so the icon is first made visible and each branch then hides it when
     * needed.
     */
    @Override
    public void updateVideoBtn(final UserListViewHolder holder, final CbTangUser bean, int position) {
        if (bean == null) {
            return;
        }
        /**
         * User list video icon display:
         * 1. No video stream published: no icon; published: "playing video" or "video closed" icon.
         * 2. In monitoring, other users show the icon only when they are the main speaker.
         * 3. In video synchronization, other users show the icon only when they are synchronized.
         */
        holder.imgVideo.setVisibility(View.VISIBLE);
        // Row 0 is taken to be the local user.
        if (position == 0) { // Yourself
            // In monitoring, or when the host controls the video of a non-master user, the monitor icon is shown.
            if (bean.isVideoShare()) {
                // The monitor icon takes precedence over the play state whenever monitoring is on.
                if (SyncService.get().isMonitorOn()){
                    holder.imgVideo.setImageDrawable(ContextCompat.getDrawable(TangSdkApp.getAppContext(), R.drawable.gnet_ic_user_list_video_monitor));
                }else if (SyncService.get().isHostControl() && !bean.isRoleMaster()){
                    // The host controls the video and this user is not the master
                    holder.imgVideo.setImageDrawable(ContextCompat.getDrawable(TangSdkApp.getAppContext(), R.drawable.gnet_ic_user_list_video_monitor));
                }else if (bean.isShowVideo()) {
                    holder.imgVideo.setImageDrawable(ContextCompat.getDrawable(TangSdkApp.getAppContext(), R.drawable.gnet_ic_user_list_video));
                } else {
                    holder.imgVideo.setImageDrawable(ContextCompat.getDrawable(TangSdkApp.getAppContext(), R.drawable.gnet_ic_user_list_video_off));
                }
            } else {
                holder.imgVideo.setVisibility(View.INVISIBLE);
            }
        } else { // Other users
            if (bean.isVideoShare()) {
                if (bean.isShowVideo()) { // The video is being played
                    holder.imgVideo.setImageDrawable(ContextCompat.getDrawable(TangSdkApp.getAppContext(), R.drawable.gnet_ic_user_list_video));
                } else {
                    holder.imgVideo.setImageDrawable(ContextCompat.getDrawable(TangSdkApp.getAppContext(), R.drawable.gnet_ic_user_list_video_off));
                }
                // Synchronization takes precedence over monitoring. When both are on, only the
                // user's sync flag decides visibility.
                if (SyncService.get().isSyncOn()) {
                    if (!bean.isSync()) {
                        holder.imgVideo.setVisibility(View.INVISIBLE);
                    }
                } else if (SyncService.get().isMonitorOn()) {
                    if (!bean.isRoleMainSpeaker()) {
                        holder.imgVideo.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                holder.imgVideo.setVisibility(View.INVISIBLE);
            }
        }
        // Rebound on every bind so the click carries the bean of this binding. getLayoutPosition
        // reflects moves made after binding.
        holder.imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (v.getVisibility() == View.VISIBLE) {
                    // Clicks reach the listener only while the icon is visible.
                    getClickListener().onSyncVideoBtnClick(holder.getLayoutPosition(), bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
