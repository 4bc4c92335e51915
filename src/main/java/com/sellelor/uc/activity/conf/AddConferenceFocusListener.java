/*
 * Focus listener for the conference form's subject field. On gaining focus it recolours the
 * subject row and text, lets updateSubjectClear decide the clear button and hides the importance
 * switch. On losing focus it restores the white background and normal text colour, hides the clear
 * button outright and shows the switch again.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.R;

class AddConferenceFocusListener implements View.OnFocusChangeListener {

  final AddConferenceActivity activity;

  AddConferenceFocusListener(AddConferenceActivity activity)
  {
    this.activity = activity;
  }

  public void onFocusChange(View v, boolean hasFocus)
  {
    if (hasFocus)
    {
      activity.subjectRelative.setBackgroundColor(activity.getResources().getColor(R.color.common_text_color));
      activity.subjectEt.setTextColor(activity.getResources().getColor(R.color.common_textcolor_normal));
      activity.updateSubjectClear();
      activity.importanceSwitch.setVisibility(View.GONE);
    }
    else
    {
      activity.subjectRelative.setBackgroundColor(activity.getResources().getColor(R.color.base_bg_white));
      activity.subjectEt.setTextColor(activity.getResources().getColor(R.color.common_text_color));
      activity.subjectClearBtn.setVisibility(View.GONE);
      activity.importanceSwitch.setVisibility(View.VISIBLE);
    }
  }
}
