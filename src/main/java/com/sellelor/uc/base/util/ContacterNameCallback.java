package com.sellelor.uc.base.util;

import android.widget.TextView;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.biz.contact.Contacter;

/**
 * A contact loaded in the background: its name goes into the name view, if the view still waits for that contact.
 */
class ContacterNameCallback implements ItemCallback<Contacter> {
    final int userId;
    final TextView nameView;
    final Object data;

    ContacterNameCallback(int userId, TextView nameView, Object data) {
        this.userId = userId;
        this.nameView = nameView;
        this.data = data;
    }

    @Override
    public void onItem(Contacter contacter) {
        if (contacter != null && nameView != null && Integer.valueOf(userId).equals(nameView.getTag())) {
            nameView.setText(contacter.realName);
        }
    }
}
