/*
 * Shows a full-screen translucent dialog whose title and message are formatted with the count
 * given at construction. The left button closes the dialog, and the right button reports to a
 * GroupChangeListener. The count is read only in onCreate, so it is fixed before the dialog is
 * shown. A listener may be set at any time before the right button is tapped.
 */
package com.cydelix.tangmeeting.meeting.list;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.cydelix.tangmeeting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Holds the four text views found in onCreate, plus the context and count that onCreate formats
 * into the title and message.
 */
public class ConventionDialog extends AlertDialog {
    private TextView titleTv;
    private TextView contentTv;
    private TextView leftTv;
    private TextView rightTv;
    private Context context;
    private GroupChangeListener listener;
    private int count;

    public void setOnGroupChangeListener(GroupChangeListener listener) {
        this.listener = listener;
    }

    public ConventionDialog(Context context, int count) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.count = count;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gnet_dialog_mode_convention);
        titleTv = ((TextView) findViewById(R.id.id_dialog_mode_convention_count_tv));
        contentTv = ((TextView) findViewById(R.id.id_dialog_mode_convention_desc_tv));
        leftTv = ((TextView) findViewById(R.id.id_dialog_mode_convention_left_tv));
        rightTv = ((TextView) findViewById(R.id.id_dialog_mode_convention_right_tv));
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The right button does not dismiss the dialog, so closing it after a group change is left
        // to the listener. With no listener set, the tap only records the click event.
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (listener != null) {
                    listener.onGroupChange();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        titleTv.setText(context.getString(R.string.gnet_meeting_more_15, count));
        // Only a count of exactly 200 takes the second branch. There the message becomes a fixed
        // text without the count, the right button is removed, and the left button is relabelled
        // so it stays the single way to close the dialog.
        if (count != 200) {
            contentTv.setText(context.getString(R.string.gnet_meeting_15_convention_alert_title, count));
        } else {
            contentTv.setText(context.getString(R.string.gnet_meeting_200_convention_alert_title));
            rightTv.setVisibility(View.GONE);
            leftTv.setText(context.getString(R.string.gnet_alert_dialog_sure));
        }
    }

    public interface GroupChangeListener {

        void onGroupChange();
    }
}
