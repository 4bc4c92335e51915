/*
 * Restyles the remarks row of AddConferenceActivity when its remark field gains or loses focus. On
 * focus, the row, text and hint take the focused colours and updateRemarkClear decides whether the
 * clear button shows. On blur, the row turns white and the clear button is hidden outright.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.R;

class ConferenceFocusListener implements View.OnFocusChangeListener {
    final AddConferenceActivity activity;
    
    ConferenceFocusListener(AddConferenceActivity addconferenceactivity) {
        super();
        activity = addconferenceactivity;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.remarksLayout.setBackgroundColor(activity.getResources().getColor(R.color.common_text_color));
            activity.remarkEt.setTextColor(activity.getResources().getColor(R.color.common_textcolor_normal));
            activity.remarkEt.setHintTextColor(activity.getResources().getColor(R.color.base_divider_bg_grey_2));
            activity.updateRemarkClear();
        }
        else {
            activity.remarksLayout.setBackgroundColor(activity.getResources().getColor(R.color.base_bg_white));
            activity.remarkEt.setTextColor(activity.getResources().getColor(R.color.common_text_color));
            activity.remarkEt.setHintTextColor(activity.getResources().getColor(R.color.base_text_hint_grey_color));
            // Blur hides the clear button whatever text the field holds.
            activity.remarksClearBtn.setVisibility(View.GONE);
        }
    }
}
