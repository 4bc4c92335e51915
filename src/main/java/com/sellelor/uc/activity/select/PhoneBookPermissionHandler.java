/*
 * Handles the outcome of the picker's contacts permission request. If it is granted, it opens
 * PhoneBookActivity in edit mode with the picker's selection source and member limit; if it is
 * denied, it logs a warning and shows the permission toast.
 */
package com.sellelor.uc.activity.select;

import android.content.Intent;

import com.sellelor.uc.activity.contact.PhoneBookActivity;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.PermissionUtil2;

import io.reactivex.functions.Consumer;

/**
 * 选择联系人页面，通讯录权限申请回调，对象持有外部类引用
 */
class PhoneBookPermissionHandler implements Consumer<Boolean> {
    final SelectContacterActivity activity;

    PhoneBookPermissionHandler(SelectContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean t) throws Exception {
        // t is unboxed here, so a null value would throw NullPointerException.
        if (t) {
            Intent intent = new Intent(activity, PhoneBookActivity.class);
            intent.putExtra("is_edit_mode", true);
            // These are the same extra keys the external-contacts page reads for its source and
            // member limit.
            intent.putExtra("extra_select_from", activity.selectFrom);
            intent.putExtra("extra_member_count_limit", activity.memberCountLimit);
            activity.startActivity(intent);
        } else {
            LogUtil.warn("SelectContacterActivity", "registerReceiver -> showDeniedToast(UCPermission.REQ_CODE" +
                    ".CONTACTS)");
            PermissionUtil2.showPermissionToast(4);
        }
    }
}
