/*
 * Holds the state that selection-screen fragments share: a provider listener, an item list and an
 * integer type, set through setters before use, while each subclass supplies loadData. Each
 * lifecycle override calls the superclass first and then reports the event to the SensorsData
 * auto-tracking helper.
 */
package com.sellelor.uc.activity.select;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public abstract class BaseSelectFragment extends Fragment {
    protected HighLevelActivity.ContacterProvider listener;
    protected List<Object> items;
    protected int type;

    public BaseSelectFragment() {
    }

    /**
     * Returns this so that setListener and setType can be chained on a new instance; until it is
     * called, listener keeps its default null.
     */
    public BaseSelectFragment setListener(HighLevelActivity.ContacterProvider listener) {
        this.listener = listener;
        return this;
    }

    public BaseSelectFragment setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * the list show through items.
     */
    public void setItems(List<Object> data) {
        this.items = data;
    }

    /**
     * Each subclass decides how items get filled; nothing in this base class calls it.
     */
    public abstract void loadData();

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
