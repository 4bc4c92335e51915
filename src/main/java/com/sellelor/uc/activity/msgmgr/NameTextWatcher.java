package com.sellelor.uc.activity.msgmgr;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.apache.commons.lang.StringUtils;

/**
 * Function: 名称输入内容变化监听器
 */
class NameTextWatcher implements TextWatcher {
    final DiscussionNameUpdateActivity activity;

    NameTextWatcher(DiscussionNameUpdateActivity activity) {
        this.activity = activity;
    }

    /**
     * The clear button is hidden only when StringUtils.isEmpty accepts the text; in every other case it is
     * shown. Only this callback reacts; the other two are empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = String.valueOf(s);
        if (StringUtils.isEmpty(text)) {
            activity.clearButton.setVisibility(View.GONE);
        } else {
            if (StringUtils.isBlank(text)) {
                activity.clearButton.setVisibility(View.VISIBLE);
            } else {
                activity.clearButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
