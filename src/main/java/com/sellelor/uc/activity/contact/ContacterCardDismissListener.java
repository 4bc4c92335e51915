/*
 * Dismiss listener for a dialog shown while loading a contact card. However the dialog is closed,
 * it finishes the card activity through the task's activity reference.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

class ContacterCardDismissListener implements DialogInterface.OnDismissListener {

  final ContacterCardActivity.LoadContacterTask holder;

  ContacterCardDismissListener(ContacterCardActivity.LoadContacterTask holder)
  {
    this.holder = holder;
  }

  public void onDismiss(DialogInterface dialog)
  {
    holder.activity.finish();
  }
}
