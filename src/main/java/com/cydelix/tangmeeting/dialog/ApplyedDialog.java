/*
 * Shows the already-applied notice with a close button and a customer-service button that dials a
 * fixed number once call permission is granted. While created over a non-portrait MeetingActivity,
 * it forces portrait in onCreate and hands back the saved orientation when removed from the
 * window. No network request is made here.
 */
package com.cydelix.tangmeeting.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.jakewharton.a.b.a_2;
import com.cydelix.TangSdkApp;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.sdk.BaseResp;
import com.cydelix.sdk.TangCallback;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.QsToast;
import com.cydelix.tangmeeting.meeting.MeetingActivity;
import com.cydelix.tangmeeting.util.PermissionManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ApplyedDialog extends AlertDialog {

    private boolean applying = false;
    /**
     * Holds the activity's requested orientation from onCreate; it is used on detach only when
     * hasSetOrientation was set.
     */
    private int preOrientaion = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private Context context;
    private boolean hasSetOrientation = false;

    protected ApplyedDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ApplyedDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Context stays null on this path, so the customer button falls back to the error toast
        // and orientation handling is skipped.
        super(context, cancelable, cancelListener);
    }

    public ApplyedDialog(Context context) {
        this(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gnet_layout_dialog_applyed);

        findViewById(R.id.dialog_applyed_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // throttleFirst lets one event through per second, so a burst of events starts at most one
        // permission check.
        a_2.a(findViewById(R.id.dialog_applyed_btn_customer))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (context == null) {
                            showText();
                            return;
                        }
                        // The cast requires an Activity; checkCallPermission reports through the
                        // callback whether the call may be placed.
                        PermissionManager.checkCallPermission((Activity) context, new TangCallback<Boolean>() {
                            @Override
                            public void onCallback(BaseResp<Boolean> baseResp) {
                                if (baseResp.getData()) {
                                    try {
                                        Intent call3 = new Intent(Intent.ACTION_CALL,
                                                Uri.parse("tel:" + "400-000-0000"));
                                        // NEW_TASK is needed because the activity is launched from
                                        // the application context.
                                        call3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        TangSdkApp.getAppContext().startActivity(call3);
                                    } catch (SecurityException e) {
                                        // A call refused at launch time falls back to the same
                                        // toast as a denied permission.
                                        showText();
                                    }
                                } else {
                                    showText();
                                }
                            }
                        });
                    }
                });
        if (context != null) {
            Activity activity = (Activity) context;
            preOrientaion = activity.getRequestedOrientation();
            // Only a MeetingActivity in a non-portrait orientation is rotated, and only then is
            // the flag set that makes detach restore it.
            if (activity instanceof MeetingActivity
                    && preOrientaion !=  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                LogUtil.i("tangphone", "--> orientaion" + preOrientaion);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                hasSetOrientation = true;
            }
        }
    }

    private void showText() {
        QsToast.show(TangSdkApp.getAppContext(), TangSdkApp.getAppContext().getString(R.string.gnet_meeting_call_permission_error));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Restores only what this dialog changed, using the orientation saved in onCreate.
        if (context != null && hasSetOrientation) {
            ((Activity) context).setRequestedOrientation(preOrientaion);
        }
    }
}
