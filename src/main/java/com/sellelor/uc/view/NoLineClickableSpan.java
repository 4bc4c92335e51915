package com.sellelor.uc.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable piece of text drawn in the link colour but not underlined.
 */
public abstract class NoLineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
