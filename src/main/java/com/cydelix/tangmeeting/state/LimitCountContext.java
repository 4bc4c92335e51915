/*
 * Eagerly created singleton that shows the "no more PSTN slots" alert. The number in the message
 * is the PSTN scale from LoginContext minus the static InvitationFragment.joinUserCount, read when
 * the dialog is built. The dialog has a single confirm button, which dismisses it and then reports
 * the click to Sensors analytics.
 */
package com.cydelix.tangmeeting.state;

import android.content.Context;
import android.content.DialogInterface;

import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.QsAlertDialog;
import com.cydelix.tangmeeting.invitation.InvitationFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 达到最大邀请数目时的提示，包括 会议中PSTN数量上限
 *
 */
public class LimitCountContext {

    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    private static LimitCountContext instance = new LimitCountContext();


    private LimitCountContext() {
    }


    public static LimitCountContext getInstance() {
        return instance;
    }


    public void showMaxInvitePSTNDialog(Context context) {
        // Worked example: a PSTN scale of 10 and a joinUserCount of 7 put 3 into the message. The
        // value is not clamped, so a join count above the scale gives a negative number.
        new QsAlertDialog.Builder(context)
                .setMessage(context.getString(R.string.gnet_no_vacancy_pstn_count, (LoginContext.getInstance().getConfscalePSTN() - InvitationFragment.joinUserCount)))
                .setPositiveButton(context.getString(R.string.gnet_alert_dialog_sure), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Runs after dismiss, so the tracked click is recorded even though the
                        // dialog is already closing.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .create()
                .show();

    }
}
