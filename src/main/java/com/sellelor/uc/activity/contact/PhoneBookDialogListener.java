/*
 * Routes choices from the phone book's sync menu. Each known item opens a confirmation dialog
 * through DialogUtil3, with its own confirm and dismiss listeners, and the menu dialog is
 * dismissed afterwards in every case.
 */
package com.sellelor.uc.activity.contact;

import android.app.Dialog;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.DialogClickCallback;
import com.sellelor.uc.base.util.DialogUtil3;

class PhoneBookDialogListener implements DialogClickCallback
{
    final PhoneBookActivity activity;
    
    PhoneBookDialogListener(PhoneBookActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onDialogClick(Dialog dialog, int viewId)
    {
        // Menu items are told apart by the string resource id of their label, not by a view id.
        if (viewId == R.string.uc_sync_local)
        { // 同步至手机
            // The confirm and dismiss listeners are built with this listener rather than with the
            // activity.
            DialogUtil3.showDialog(activity, 0, R.string.uc_phone_sync_local_dialog_msg,
                0,
                new PhoneContacterDeleteListener(PhoneBookDialogListener.this), 0,
                new DialogDismissClickListener(PhoneBookDialogListener.this));
        }
        else if (viewId == R.string.uc_sync_server)
        { // 同步至服务器
            DialogUtil3.showDialog(activity, 0, R.string.uc_phone_sync_server_dialog_msg, 0,
                new DeleteContacterConfirmListener(PhoneBookDialogListener.this), 0,
                new DialogDismissButtonListener(PhoneBookDialogListener.this));
        }
        else if (viewId == R.string.uc_delete_phone_mobile_title)
        { // 清空手机联系人
            DialogUtil3.showDialog(activity, 0, R.string.uc_phone_clear_dialog_msg, 0,
                new DeleteContacterListener(PhoneBookDialogListener.this), 0,
                new DialogClickListener(PhoneBookDialogListener.this));
        }
        else if (viewId == R.string.msg_cancel_menu_title)
        { // 取消

        }
        // Cancel and unknown ids open nothing, but the menu still closes here. For the other items
        // this runs after the confirmation dialog is shown, so only the menu closes.
        dialog.dismiss();
    }
    
}
