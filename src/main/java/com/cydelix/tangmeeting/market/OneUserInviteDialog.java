/*
 * Dialog that asks a lone participant to invite others and, on confirm, copies a plain-text
 * invitation built from the saved meeting info to the clipboard. The lines are joined with
 * newlines: the host-name title always comes first, followed by the theme, time range, join URL
 * and meeting password, each only when present. After copying, a toast confirms the copy, the
 * button is disabled, and the dialog dismisses itself after three seconds.
 */
package com.cydelix.tangmeeting.market;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.a.b.a_2;
import com.cydelix.TangSdkApp;
import com.cydelix.net.http.resp.bean.MeetingInfoResp;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.QsToast;
import com.cydelix.tangmeeting.util.ActivityUtils;
import com.cydelix.tangmeeting.util.NumberSplitUtil;
import com.cydelix.tangmeeting.util.SharedUtil.SpfUtil;
import com.cydelix.tangmeeting.util.StatUtil;
import com.cydelix.tangmeeting.util.SystemUtils;
import com.cydelix.tangmeeting.util.Util;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * @ClassName: OneUserInviteDialog
 * @Description: 只有一个人的时候，请邀请同事加入会议
 */
public class OneUserInviteDialog extends AlertDialog {
    private TextView copyBtn;
    /**
     * Null when the cancelable constructor is used, because only the themed constructor stores it.
     */
    private Context context;

    public OneUserInviteDialog(Context context) {
        this(context, R.style.GnetQsMarketDialog);
    }

    protected OneUserInviteDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected OneUserInviteDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gnet_layout_dialog_one_user_invite);
        findViewById(R.id.dialog_oui_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        copyBtn = (TextView) findViewById(R.id.dialog_oui_btn);
        // Only the first emission in each one-second window passes, so repeated taps copy once.
        a_2.a(copyBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 拷贝信息
                MeetingInfoResp meetingInfoResp = SpfUtil.getInstance(context).getMeetingInfoData();
                // The meeting info comes from the copy saved by SpfUtil, not from a fresh request,
                // so the text reflects whatever was last stored.
                StringBuilder sb = new StringBuilder();
                // The share-title string is a format pattern filled with the host's name.
                String showLabel = String.format(context.getString(R.string.gnet_meeting_invitation_share_title), meetingInfoResp.getConfHostName());
                sb.append(showLabel);
                if (!TextUtils.isEmpty(meetingInfoResp.getConferenceTitle())) {
                    sb.append("\n");
                    sb.append(context.getString(R.string.gnet_meeting_conf_info_theme, meetingInfoResp.getConferenceTitle()));
                }
                // The time line needs both timestamps to be positive; e.g. a start of 0 omits the
                // line even when an end time is set.
                if (meetingInfoResp.getMeetingStartTimeUnix() > 0 && meetingInfoResp.getMeetingEndTimeUnix() > 0) {
                    sb.append("\n");
                    String conferenceTime = Util.getMeetingTimeString(context, meetingInfoResp.getMeetingStartTimeUnix(), meetingInfoResp.getMeetingEndTimeUnix());
                    sb.append(context.getString(R.string.gnet_meeting_conf_info_copy_time, conferenceTime));
                }

                if (!TextUtils.isEmpty(meetingInfoResp.getConferenceJoinUrl())) {
                    sb.append("\n");
                    sb.append(context.getString(R.string.gnet_meeting_conf_info_join_url, meetingInfoResp.getConferenceJoinUrl()));
                }

                // The password line is left out when the command line asks to hide the code or
                // when pcode2 is empty; NumberSplitUtil formats the digits before they are
                // inserted.
                if (!TangSdkApp.getmCmdLine().isHidePCode()) {
                    if (!TextUtils.isEmpty(meetingInfoResp.getPcode2())) {
                        sb.append("\n");
                        sb.append(context.getString(R.string.gnet_meeting_conf_info_copy_pwd, NumberSplitUtil.format(meetingInfoResp.getPcode2())));
                    }
                }
                // The whole invitation goes to the clipboard as one string with no trailing
                // newline.
                SystemUtils.copyText(context, sb.toString());
                QsToast.showLastShort(context, context.getString(R.string.gnet_one_user_invite_copied));
                // The button stays disabled until the dialog closes, which prevents a second copy
                // during the delay.
                copyBtn.setEnabled(false);
                StatUtil.trackCopyInvitationMeeting("复制邀请信息-会中");
                // Same delayed close as the mute dialog: it runs after 3000 ms on the main looper
                // unless the host context was destroyed.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!ActivityUtils.isDestroyed(context)) {
                            dismiss();
                        }
                    }
                }, 3000);
            }
        });
    }
}
