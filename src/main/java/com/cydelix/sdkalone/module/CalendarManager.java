/*
 * Reacts to share requests from the calendar SDK's ShareConferenceNotifier. Once init registers
 * the singleton as a listener, each showShareConferenceUI call shows the conference details and
 * then a dialog offering two share targets. Picking the first passes the conference to
 * CalendarClient.shareConference and reports the returned link or a failure through DialogUtil2.
 * Picking the second forwards it through CalendarClient.forwardConference. Callbacks arrive only
 * between init and uninit, so callers must pair those two calls.
 */
package com.cydelix.sdkalone.module;

import android.app.AlertDialog;
import android.content.Context;

import app.calendar.CalendarClient;
import app.calendar.ShareConferenceNotifier;
import app.calendar.ShareResultCallback;

import com.sellelor.calendar.R;
import com.sellelor.sdkalone.entity.ConferenceInfo;
import com.sellelor.uc.base.util.DialogUtil2;

public class CalendarManager implements ShareConferenceNotifier.ShareUiListener {

    /**
     * Returns the single instance, which is built when InstanceHolder is first loaded on the first
     * call here.
     */
    public static CalendarManager getInstance() {
        return InstanceHolder.instance;
    }

    public void init() {
        ShareConferenceNotifier.getInstance().addListener(this);
    }

    public void uninit() {
        ShareConferenceNotifier.getInstance().removeListener(this);
    }

    private void goShareToContacter(Context context, ConferenceInfo conferenceInfo) {
        CalendarClient.forwardConference(context, conferenceInfo);
    }

    private void goShareToThirdParty(Context context, ConferenceInfo conferenceInfo) {
        // The outcome comes back through the callback: onResult shows the share link carried by
        // the returned ConferenceInfo, and onFail shows a fixed failure message.
        CalendarClient.shareConference(context, conferenceInfo, new ShareResultCallback() {
            public void onFail() {
                DialogUtil2.showMessage("获取转发到第三方会议信息失败", true);
            }

            @Override
            public void onResult(ConferenceInfo confInfo) {
                DialogUtil2.showMessage("链接：" + confInfo.shareLink + "\n", true);
            }
        });
    }


    public void showOptionDialog(Context context, ConferenceInfo confInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("请选择分享会议到");
        String items[] = {"微信分享/QQ分享", "日历联系人"};

        // Item 1 starts pre-selected; index 0 leads to the third-party share and index 1 to the
        // contact forward, and the dialog is dismissed after either one.
        builder.setSingleChoiceItems(items, 1, (dialog, which) -> {
            switch (which) {
                case 0:
                    goShareToThirdParty(context, confInfo);
                    break;
                case 1:
                    goShareToContacter(context, confInfo);
                    break;
            }
            dialog.dismiss();
        });
        builder.setCancelable(true);
        builder.show();
    }

    private static class InstanceHolder {
        private static CalendarManager instance = new CalendarManager();
    }

    @Override
    public void showShareConferenceUI(Context context, ConferenceInfo confInfo) {
        DialogUtil2.showMessage("会议ID：" + confInfo.confId + "\n"
                + "会议标题：" + confInfo.title + "\n"
                + "邀请人：" + confInfo.inviter + "\n"
                + "开始时间：" + confInfo.startTime + "\n"
                + "结束时间：" + confInfo.endTime + "\n"
                + "会议共享人ID：" + confInfo.sharerId + "\n", true);
        showOptionDialog(context, confInfo);
    }

}
