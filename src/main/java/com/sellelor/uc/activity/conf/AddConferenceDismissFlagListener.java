/*
 * Resets the add-conference activity's pickerShowing flag to false when the attached dialog is
 * dismissed, by any means.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

class AddConferenceDismissFlagListener implements DialogInterface.OnDismissListener {
  final AddConferenceActivity activity;

  AddConferenceDismissFlagListener(AddConferenceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Runs on every dismissal of the dialog, including cancel or back, so the flag never stays set
    // after the dialog closes.
    activity.pickerShowing = false;
  }
}
