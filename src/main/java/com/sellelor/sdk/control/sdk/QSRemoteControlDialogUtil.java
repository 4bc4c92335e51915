package com.sellelor.sdk.control.sdk;

import android.app.Activity;

import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.view.SimpleDialogFragment;

/**
 * Builds the prompt QSRemoteControlDialogCreator shows for a join result (written from its callers): types 2, 7 and
 * 1003 offer to join the meeting, 1004, 1044 and 1045 explain why the remote control could not join; the message is
 * the one CommonUtil gives the code.
 */
public class QSRemoteControlDialogUtil {
    private SimpleDialogFragment newFragment;

    public boolean crateDialog(long type, Activity activity) {
        if (activity == null) {
            return false;
        }
        String message = CommonUtil.getErrorMessageWithErrorCode(type);
        if (type == 2L || type == 7L || type == 1003L) {
            newFragment = SimpleDialogFragment.makeConfirmCancel((int) type, message, activity, false,
                    R.string.gsdk_control_dialog_ok, R.string.gsdk_control_common_cancel_btn_title);
        } else if (type == 1004L || type == 1044L || type == 1045L) {
            newFragment = SimpleDialogFragment.makeConfirmCancel((int) type, message, activity, false,
                    R.string.gsdk_control_dialog_ok, R.string.gsdk_control_i_know);
        } else {
            newFragment = null;
        }
        return newFragment != null;
    }

    public SimpleDialogFragment getNewFragment() {
        return newFragment;
    }
}
