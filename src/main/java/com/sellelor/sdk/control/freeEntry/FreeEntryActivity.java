/*
 * Hosts the free-entry screen. The activity inflates its layout, then in setViewsValue places a
 * FreeEntryFragment in content_frame, and after the base onCreate it calls ActivityManager's
 * clearBefore. The fragment does all of the input handling and network work, so every hook here is
 * either empty or simply calls the superclass.
 */
package com.sellelor.sdk.control.freeEntry;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.sellelor.sdk.control.ActivityManager;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.core.base.BaseNotFullScreenActivity;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FreeEntryActivity extends BaseNotFullScreenActivity {
    private FreeEntryFragment mFragment;

    @Override
    protected int getMode() {
        return 1;
    }

    @Override
    protected void getViews() {
        setContentView(R.layout.gsdk_control_activity_free_entry);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setViewsValue() {
        // The fragment manager may already hold a fragment in content_frame when the activity is
        // recreated, so a new one is created and added only when the lookup returns null;
        // otherwise a duplicate would stack on the restored one.
        mFragment = (FreeEntryFragment) getFragmentManager().findFragmentById(R.id.content_frame);
        if (mFragment == null) {
            mFragment = FreeEntryFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getFragmentManager(), mFragment, R.id.content_frame);
        }
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().clearBefore();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu selections are only reported to analytics, and returning true marks every item as
        // handled.
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true;
    }

    @Override
    protected View getSnackbarOfParentView() {
        return null;
    }
}
