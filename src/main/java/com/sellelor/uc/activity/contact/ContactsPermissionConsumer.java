/*
 * Acts on the contacts permission result. It opens PhoneBookActivity from AddressBookActivity when
 * permission is granted, and otherwise logs a warning and shows a permission toast.
 */
package com.sellelor.uc.activity.contact;

import android.content.Intent;
import android.view.View;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.PermissionUtil2;

import io.reactivex.functions.Consumer;

class ContactsPermissionConsumer implements Consumer<Boolean> {
    final ContactsPermissionClickListener owner;

    ContactsPermissionConsumer(ContactsPermissionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            // While hiddenBar is gone, nothing opens even though permission was granted.
            if (owner.activity.hiddenBar.getVisibility() == View.GONE) {
                return;
            }
            Intent intent = new Intent(owner.activity.context, PhoneBookActivity.class);
            // SINGLE_TOP reuses a PhoneBookActivity already at the top instead of stacking another
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            owner.activity.startActivity(intent);
        } else {
            LogUtil.warn(AddressBookActivity.TAG, "registerReceiver -> showDeniedToast(UCPermission.REQ_CODE.CONTACTS)");
            // The value passed here is 4.
            PermissionUtil2.showPermissionToast(1 << 2);
        }
    }
}
