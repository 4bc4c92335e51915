package com.sellelor.uc.activity;

import android.view.KeyEvent;

public interface KeyDownListener {

    /**
     * called when a key down event is received
     * 
     * @return true if the event is handled, false if not.
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
