/*
 * Base activity that registers each instance in the shared ActivityStack from onCreate until
 * onDestroy and forces default resource configuration. It also cancels notification 1 whenever the
 * activity starts, plays a slide-out animation on finish, and offers soft keyboard helpers.
 */
package com.sellelor.uc.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ActivityStack;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.NotificationUtil;

/**
 * 基础Activtiy，可以在此统一处理，如字体大小问题。
 */
public abstract class BaseActivity extends FragmentActivity {
    private static final String TAG = "d";


    @Override
    public void finish() {
        super.finish();
        try {
            // Runs after super.finish so the exit animation applies to this closing activity; 0
            // means the activity coming back gets no enter animation.
            overridePendingTransition(0, R.anim.base_slide_right_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        try {
            // Every call replaces the configuration with defaults, so settings such as the system
            // font scale are reset to 1 before resources are read.
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        } catch (Exception exception) {
            LogUtil.error(TAG, "getResources updateConfiguration Exception");
        }
        return res;
    }

    public void hideInputMethodPanel() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // With no focused view there is no window token to hide against, so nothing is done.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected void hideSoftInputPanel(View v) {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    protected void moveTaskToBack() {
        // The false argument only moves the task when this is its root activity; otherwise the
        // call returns false and the retry with true moves the task anyway.
        boolean retValue = moveTaskToBack(false);

        if (!retValue) {
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        // Window features must be requested before any content is added, hence before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        NotificationUtil.cancelNotification(1);
    }

    protected void requestFocus(View view) {
        view.requestFocus();
    }

    public void showSoftInputPanel(View v) {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        v.requestFocus();
        inputMgr.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }


}
