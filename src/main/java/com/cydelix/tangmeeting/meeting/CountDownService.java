/*
 * Reacts to the two countdown thresholds raised by CountDownTextView during a free meeting. At the
 * free-time threshold it asks the server for the user's coupons. If there are coupons, it offers a
 * yes/no dialog whose yes button redeems a coupon for the current conference; if there are none,
 * it opens the free-meeting web page through TransitActivity. At the charge threshold it shows a
 * one-button notice. Message values come from the secondary data in MeetingContext, and redemption
 * results are reported through the owning MeetingFragment.
 */
package com.cydelix.tangmeeting.meeting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.cydelix.TangSdkApp;
import com.cydelix.http.biz.req.UseCouponReq;
import com.cydelix.http.biz.req.UserIdReq;
import com.cydelix.http.biz.resp.CouponListResp;
import com.cydelix.http.biz.resp.StringDataResp;
import com.cydelix.http.subscriber.BaseSubscriber;
import com.cydelix.http.util.HttpMethods;
import com.cydelix.sdk.TransitActivity;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.QsAlertDialog;
import com.cydelix.tangmeeting.dialog.AlertManager;
import com.cydelix.tangmeeting.util.ActivityManager;
import com.cydelix.tangmeeting.util.CommonUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CountDownService implements CountDownTextView.OnCountDownListener {

    /**
     * Owner whose Activity opens the web page and which shows the coupon result alerts.
     */
    private MeetingFragment meetingFragment;
    /**
     * Last coupon dialog built here; it is checked so that a second free-threshold callback does
     * not stack another dialog while this one is still showing.
     */
    private QsAlertDialog currentDialog;

    public CountDownService(MeetingFragment meetingFragment) {
        this.meetingFragment = meetingFragment;
    }

    @Override
    public void onFreeCountDown() {
        UserIdReq userIdReq = new UserIdReq();
        // The UMS user id is parsed as an int; a non-numeric id throws NumberFormatException here,
        // before any request is sent.
        userIdReq.setUserId(Integer.parseInt(TangSdkApp.getmCmdLine().getUmsUserId()));
        HttpMethods.getInstance().getCouponList(userIdReq, new BaseSubscriber<CouponListResp>() {

            @Override
            public void onSuccess(CouponListResp couponListResp) {
                // A null or empty coupon list falls through to the web page branch.
                if (couponListResp.getData() != null && couponListResp.getData().size() > 0) {     // 有优惠券
                    if (currentDialog != null && currentDialog.isShowing()) {
                        return;
                    }
                    QsAlertDialog.Builder builder = new QsAlertDialog.Builder(ActivityManager.getInstance().getCurrentActivity());
                    // The message template is filled with the free countdown value from the
                    // secondary data, so that data must already be set in MeetingContext when this
                    // runs.
                    currentDialog = builder.setMessage(String.format(TangSdkApp.getAppContext().getString(R.string.gnet_free_meeting_time_tip), MeetingContext.context().getSecondaryData().getFreeConfCountdownMin()))
                            .setNegativeButton(TangSdkApp.getAppContext().getString(R.string.gnet_alert_dialog_no),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    }
                            )
                            .setPositiveButton(TangSdkApp.getAppContext().getString(R.string.gnet_alert_dialog_yes),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Redeems before dismissing; the result arrives later,
                                            // as the alert shown in useCoupon.
                                            useCoupon();
                                            dialog.dismiss();
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    }
                            ).create();
                    AlertManager.getInstance().showDialog(currentDialog, -1);
                } else {        // 无优惠券
                    String url = MeetingContext.context().getSecondaryData().getFreeConfMcmsUrl();
                    // A fragment that is no longer attached has no Activity, and the page is then
                    // skipped silently.
                    Activity activity = meetingFragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                    Intent intent = new Intent(activity, TransitActivity.class);
                    intent.setAction("showWebViewDialog");
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    // Width and height are given in dp, 280 by 272, and converted to pixels before
                    // being handed to the transit activity.
                    bundle.putInt("width", CommonUtil.getPixelFromDp(TangSdkApp.getAppContext(), 280));
                    bundle.putInt("height", CommonUtil.getPixelFromDp(TangSdkApp.getAppContext(), 272));
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }

            // Request failures are ignored: neither the dialog nor the page appears.
            @Override
            public void onFailed(int errorCode, String errorMsg, Object content) {
            }
        });
    }

    @Override
    public void onCharCountDown() {
        QsAlertDialog.Builder builder = new QsAlertDialog.Builder(ActivityManager.getInstance().getCurrentActivity());
        // The charge seconds are appended to an empty string so the template receives text. This
        // dialog is not kept in currentDialog, so every call shows a new one.
        QsAlertDialog chargeTipDialog = builder.setMessage(String.format(TangSdkApp.getAppContext().getString(R.string.gnet_free_meeting_is_ending), MeetingContext.context().getSecondaryData().getChargeCountdownSec() + ""))
                .setNegativeButton(TangSdkApp.getAppContext().getString(R.string.gnet_alert_dialog_sure),
                        new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }
                ).create();
        AlertManager.getInstance().showDialog(chargeTipDialog, -1);
    }

    private void useCoupon() {
        // Uses the same int-parsed user id as the coupon list request, plus the conference id from
        // the command line.
        UseCouponReq useCouponReq = new UseCouponReq(Integer.parseInt(TangSdkApp.getmCmdLine().getUmsUserId()), TangSdkApp.getmCmdLine().getConfId());
        HttpMethods.getInstance().useCoupon(useCouponReq, new BaseSubscriber<StringDataResp>() {
            @Override
            public void onSuccess(StringDataResp stringDataResp) {
                // Both outcomes only inform the user; no state here changes with the result.
                meetingFragment.showAlert(TangSdkApp.getAppContext().getString(R.string.gnet_use_coupon_success));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg, Object content) {
                meetingFragment.showAlert(TangSdkApp.getAppContext().getString(R.string.gnet_use_coupon_failed));
            }
        });
    }
}
