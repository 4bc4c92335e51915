/*
 * Shows the top reminder bar on the conference calendar screen. Once a contact lookup returns, it
 * fills the bar's tip text with a message naming the first contact, choosing the grant or the
 * revoke wording by the action string given at construction.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.List;

class AuthorizedConfirmCallback implements ItemCallback {
    final ConferenceCalendarActivity activity;
    final String action;

    AuthorizedConfirmCallback(ConferenceCalendarActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onItem(Object item) {
        // The item is taken as a list of contacts and only its first entry is used; an empty list
        // leaves the contact null.
        List<Contacter> contacterList = (List)item;
        Contacter contacter = null;
        if (!CollectionUtil.isEmpty(contacterList) && contacterList.size() > 0)
        {
            contacter = contacterList.get(0);
        }
        // The reminder bar is made visible even when no contact was found or the action matches
        // neither string; in those cases the tip text is left as it was.
        activity.topRemindLayout.setVisibility(View.VISIBLE);
        if (contacter != null)
        {
            if (action.equals("com.sellelor.uc.action.confshare.create"))
            {
                activity.authorizeTipTv.setText(String.format(activity.getString(R.string.uc_conf_authorized_confirm_msg), contacter.realName));
            }
            else if (action.equals("com.sellelor.uc.action.confshare.cancel"))
            {
                activity.authorizeTipTv.setText(String.format(activity.getString(R.string.uc_conf_authorized_cancel_msg), contacter.realName));
            }
        }
    }
}
