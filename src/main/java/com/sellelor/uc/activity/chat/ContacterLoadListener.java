/*
 * Receives the result of a contact load and stores each returned Contacter in the action bar's
 * atContacterMap, keyed by its userID.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.List;

class ContacterLoadListener implements ItemCallback<ReturnMessage> {

    final ChatActionBar actionBar;

    ContacterLoadListener(ChatActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onItem(ReturnMessage result) {
        if (result != null && result.isSuccess()) {
            // The body is cast unchecked; a failed or null result, or a null list, leaves the map
            // untouched.
            List<Contacter> contacterList = (List<Contacter>) result.body;

            if (contacterList != null) {
                for (Contacter contacter : contacterList) {
                    actionBar.atContacterMap.put(contacter.userID, contacter);
                }
            }
        }
    }
}
