/*
 * Dialog click listener whose onClick ignores every button and index it receives.
 */
package com.sellelor.uc.chat.processor;

import android.content.DialogInterface;

class DialogClickHandler implements DialogInterface.OnClickListener {
    
    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
    }
}
