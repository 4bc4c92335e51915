/*
 * Clears the add-conference activity's pickerShowing flag whenever the dialog it is attached to is
 * dismissed, however that dismissal happens.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

class AddConferenceDialogDismissListener implements DialogInterface.OnDismissListener {
  final AddConferenceActivity activity;

  AddConferenceDialogDismissListener(AddConferenceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Android calls onDismiss for cancel, back and programmatic dismiss alike, so the flag is
    // reset on every path.
    activity.pickerShowing = false;
  }
}
