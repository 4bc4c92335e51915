/*
 * Shows the end-of-meeting prompt through one shared, lazily created instance and decides how the
 * meeting-finished signal goes out. For event types 1 and 2 the button opens the registration URL,
 * marks the meeting as ended and leaves the finish event to be posted later via MeetingContext;
 * for other types the button passes a FinishMeetingEvent straight to c.a().d. The eventSended
 * field, reset on each show, lets the dismiss listener send the event only when no button already
 * did so and sendMeetingFinishEvent is set.
 */
package com.cydelix.tangmeeting.components;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cydelix.net.utils.LogUtil;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.meeting.MeetingContext;
import com.cydelix.tangmeeting.rxbus.event.EndMeetingEvent;
import com.cydelix.tangmeeting.rxbus.event.FinishMeetingEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.c;

public class EndMeetingDialog {
    private static EndMeetingDialog single;
    /**
     * Shared by every dialog because the instance is a singleton; each showDialog resets it, so it
     * tracks only the latest dialog.
     */
    private boolean eventSended = false;

    //静态工厂方法
    public static EndMeetingDialog getInstance() {
        if (single == null) {
            single = new EndMeetingDialog();
        }
        return single;
    }

    private EndMeetingDialog() {

    }

    /**
     * 会议结束时的提示框
     */
    public void showDialog(Context context, EndMeetingEvent endMeetingEvent) {
        // Default form, with the finish event wanted.
        showDialog(context, endMeetingEvent, true);
    }

    public void showDialog(final Context context, EndMeetingEvent endMeetingEvent, final boolean sendMeetingFinishEvent) {
        QsAlertDialog.Builder builder
                = new QsAlertDialog.Builder(context);
        builder.setTitle("").setMessage(endMeetingEvent.getMessage());
        // Types 1 and 2 get the apply-now button that opens a registration URL; every other type
        // gets a plain confirm button.
        if (endMeetingEvent.getType() == 1 || endMeetingEvent.getType() == 2) {
            builder.setPositiveButton(context.getString(R.string.gnet_apply_now), new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    String url = MeetingContext.context().getSecondaryData().getRegistUrl();
                    // Setting the flag before dismiss stops the dismiss listener from sending a
                    // FinishMeetingEvent, because this branch defers it to MeetingContext instead.
                    if (sendMeetingFinishEvent) {
                        eventSended = true;
                    }

                    dialog.dismiss();
                    // No browser is opened for an empty or null URL, but the meeting is still
                    // marked ended below.
                    if (!TextUtils.isEmpty(url)) {
                        LogUtil.i("EndMeetingDialog", "regist Url: " + url);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    }
                    //标记会议已结束，结束会议事件稍后再发送
                    TangInterface.exitMeetingStatus = TangInterface.MeetingStatus.END;
                    MeetingContext.context().setNeedPostFinishMeetingEvent(true);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        } else {
            builder.setPositiveButton(context.getString(R.string.gnet_meeting_network_ensure), new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The flag stops the dismiss listener from passing a second event after this
                    // one.
                    if (sendMeetingFinishEvent) {
                        eventSended = true;
                        c.a().d(new FinishMeetingEvent());
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        final QsAlertDialog dialog = builder.create();
        dialog.show();
        // Reset after show and before the dismiss listener is attached; a button click afterwards
        // sets it true again.
        this.eventSended = false;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs for every dismissal, including the buttons' own dismiss calls, so the flag
                // decides whether an event still needs to go out.
                if (!eventSended) {
                    if (sendMeetingFinishEvent) {
                        c.a().d(new FinishMeetingEvent());
                    }
                }
            }
        });
    }
}
