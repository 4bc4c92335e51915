/*
 * Displays the hardware-connection tip layout as a translucent, untitled, full-window dialog. The
 * dialog closes when its close control is tapped, and the click is then logged to the analytics
 * helper.
 */
package com.cydelix.tangmeeting.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.cydelix.tangmeeting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HardwareConnectTipDialog extends AlertDialog {

    private boolean applying = false;
    private Context context;

    protected HardwareConnectTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected HardwareConnectTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Unlike the themed constructor, this one does not keep the context.
        super(context, cancelable, cancelListener);
    }

    public HardwareConnectTipDialog(Context context) {
        // This public entry point applies the translucent no-title theme, so only the tip layout
        // is drawn.
        this(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gnet_layout_dialog_hardware_tip);
        findViewById(R.id.gnet_dialog_hardware_tip_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                // Tracking runs after dismiss, so the click is recorded even though the dialog is
                // already closing.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
