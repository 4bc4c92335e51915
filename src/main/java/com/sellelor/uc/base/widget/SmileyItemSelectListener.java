package com.sellelor.uc.base.widget;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Puts the chosen smiley into the chat input at the cursor: its name, shown as its picture (the span the panel's
 * delete button takes out whole).
 */
class SmileyItemSelectListener implements DefaultSmileyPanel.ItemSelectListener {
    final DefaultSmileyPanel panel;

    SmileyItemSelectListener(DefaultSmileyPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSelect(int smileyId, String smileyName) {
        if (panel.chatMsgTV == null || smileyName == null) {
            return;
        }
        SpannableString smiley = new SpannableString(smileyName);
        smiley.setSpan(new ImageSpan(panel.context, smileyId), 0, smileyName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = panel.chatMsgTV.getEditableText();
        int index = panel.chatMsgTV.getSelectionStart();
        if (index < 0 || index > text.length()) {
            index = text.length();
        }
        text.insert(index, smiley);
    }
}
