/*
 * Callback for the letter currently touched on an alphabetical index bar.
 */
package com.sellelor.uc.activity.contact;

public interface LetterChangeListener {
    public abstract void onTouchingLetterChanged(String letter);
}
