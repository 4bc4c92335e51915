/*
 * Presents the trial-account application dialog. One button sends an apply-account request for the
 * logged-in meeting user, another places a phone call after a call-permission check, and a close
 * button dismisses. When it is created over a MeetingActivity that is not in portrait, it forces
 * portrait and restores the saved orientation when detached from the window. The HTTP subscriber
 * and its handle are kept in fields so the detach step can unsubscribe a request still in flight.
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
import android.widget.Toast;

import com.jakewharton.a.b.a_2;
import com.cydelix.TangSdkApp;
import com.cydelix.http.biz.req.ApplyAccountReq;
import com.cydelix.http.subscriber.BaseSubscriber;
import com.cydelix.http.util.HttpMethods;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.sdk.BaseResp;
import com.cydelix.sdk.TangCallback;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.QsToast;
import com.cydelix.tangmeeting.meeting.MeetingActivity;
import com.cydelix.tangmeeting.rxbus.event.TrailUserStateEvent;
import com.cydelix.tangmeeting.state.LoginContext;
import com.cydelix.tangmeeting.util.PermissionManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.c;

import rx.functions.Action1;

public class ApplyDialog extends AlertDialog {

    /**
     * Set while an apply request is outstanding and cleared on either response, so events that
     * pass the throttle during a request send no second request.
     */
    private boolean applying = false;
    private BaseSubscriber subscriber;
    private HttpMethods httpMethods;
    /**
     * The orientation the host activity requested before the dialog forced portrait; it is
     * restored only when hasSetOrientation is true.
     */
    private int preOrientaion = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private Context context;
    private boolean hasSetOrientation = false;

    protected ApplyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ApplyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // This constructor leaves context null, so the call button only shows the permission-error
        // toast, and the orientation is never changed or restored.
        super(context, cancelable, cancelListener);
    }

    public ApplyDialog(Context context) {
        this(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gnet_layout_dialog_apply);

        findViewById(R.id.dialog_apply_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // throttleFirst passes the first event and drops any others within the following second.
        a_2.a(findViewById(R.id.dialog_apply_btn_apply))
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (applying) {
                            return;
                        }
                        applying = true;

                        ApplyAccountReq req = new ApplyAccountReq();
                        req.setUserId(LoginContext.getInstance().getMeetingUserId());
                        req.setPort("phone");
                        // The request is tagged as coming from a phone client, with a fixed client
                        // version string.
                        req.setClientPV("3.3");

                        subscriber = new BaseSubscriber<String>() {
                            @Override
                            public void onSuccess(String data) {
                                LogUtil.i("tangphone", "--> apply account:" + data);
                                Toast.makeText(context, context.getResources().getText(R.string.gnet_apply_dialog_success), Toast.LENGTH_SHORT).show();
                                // On success the login state is marked as applied before the
                                // dialog closes, and applying is cleared last.
                                LoginContext.getInstance().setApplyed(true);

                                c.a().a(TrailUserStateEvent.class);
                                c.a().e(new TrailUserStateEvent(true));
                                dismiss();
                                applying = false;
                            }

                            @Override
                            public void onFailed(int code, String message, Object data) {
                                LogUtil.i("tangphone", "--> apply account error:" + code + ", " + message);
                                Toast.makeText(context, context.getResources().getText(R.string.gnet_apply_dialog_fail), Toast.LENGTH_SHORT).show();
                                // On failure only the flag is reset; the dialog stays open so the
                                // user can retry.
                                applying = false;
                            }
                        };

                        // The returned HttpMethods is kept so onDetachedFromWindow can unsubscribe
                        // this subscriber.
                        httpMethods = HttpMethods.getInstance().applyAccount(req, subscriber);
                    }
                });

        a_2.a(findViewById(R.id.dialog_apply_btn_customer))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (context == null) {
                    showText();
                    return;
                }
                // The cast requires the context to be an Activity; a non-Activity context throws
                // ClassCastException here.
                PermissionManager.checkCallPermission((Activity) context, new TangCallback<Boolean>() {
                    @Override
                    public void onCallback(BaseResp<Boolean> baseResp) {
                        if (baseResp.getData()) {
                            try {
                                Intent call3 = new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:" + "400-000-0000"));
                                // NEW_TASK is required because the call is started from the
                                // application context rather than from an activity.
                                call3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                TangSdkApp.getAppContext().startActivity(call3);
                            } catch (SecurityException e) {
                                // If the platform still refuses the call, the same
                                // permission-error toast is shown as for a denied check.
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
            // Saved before any change, so detaching can put back exactly what the activity had
            // asked for, even a sensor or landscape value.
            preOrientaion = activity.getRequestedOrientation();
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
        if (httpMethods != null && subscriber != null) {
            // Unsubscribing stops an unfinished apply request from calling back into a dialog that
            // is no longer attached.
            httpMethods.unSubscribe(subscriber);
        }
        if (context != null && hasSetOrientation) {
            ((Activity) context).setRequestedOrientation(preOrientaion);
        }
    }
}
