/*
 * Shows or hides the activity's deleteNumImage as the user edits the number field, so the clear
 * image appears only while there is text. Only onTextChanged does any work; the other two
 * TextWatcher hooks are empty.
 */
package com.sellelor.uc.activity.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.apache.commons.lang.StringUtils;

class LocalNumberTextWatcher implements TextWatcher {
    final LocalNumberComfirmActivity activity;

    LocalNumberTextWatcher(LocalNumberComfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = String.valueOf(s);

        // Empty text hides the image; any other text, including whitespace only, shows it.
        if (StringUtils.isEmpty(str)) {
            activity.deleteNumImage.setVisibility(View.GONE);
        } else if (StringUtils.isBlank(str)) {
            activity.deleteNumImage.setVisibility(View.VISIBLE);
        } else {
            activity.deleteNumImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
