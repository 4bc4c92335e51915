/*
 * Shows a full-window, translucent, untitled dialog built from the account-apply-success layout.
 * Its single button dismisses the dialog and then reports the click to the analytics helper.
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

public class AccountApplySuccessDialog extends AlertDialog {

    private Context context;

    public AccountApplySuccessDialog(Context context) {
        // This public entry point applies the translucent no-title theme, so the layout draws
        // without the standard dialog frame.
        this(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    protected AccountApplySuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected AccountApplySuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // This path does not store the context, so the context field stays null.
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gnet_layout_dialog_account_apply_success);

        findViewById(R.id.dialog_apply_btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
