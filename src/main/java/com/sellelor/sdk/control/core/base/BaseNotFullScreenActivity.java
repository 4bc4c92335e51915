/*
 * Keeps all BaseActivity behaviour but clears the full-screen flag right after the base onCreate
 * sets it.
 */
package com.sellelor.sdk.control.core.base;

import android.os.Bundle;
import android.view.WindowManager;

public abstract class BaseNotFullScreenActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
