/*
 * Click handler for one toggle button, which chooses among three outcomes by what is visible. It
 * either closes its own panel back to the keyboard, switches the open container to its panel, or
 * opens the container on its panel. It then reports open or closed to the state listener and runs
 * the done callback.
 */
package com.sellelor.uc.base.util;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ToggleClickListener implements View.OnClickListener {
    final View                        target;
    final View                        toggleView;
    final View                        otherView;
    final InputPanelUtil.ToggleEntry[]               groupItems;
    /**
     * Holds the entry's normal background, passed in by InputPanelUtil.bindClickListener, and put
     * back on the button when its panel closes.
     */
    final int                         selectedBackgroundRes;
    final View                        backgroundView;
    final InputPanelUtil.ToggleStateListener          stateListener;
    final InputPanelUtil.ToggleDoneListener           actionListener;

    /**
     * Constructor.
     *
     * @param target to be configured
     * @param toggleView targeted view group
     * @param groupItems toggle group items for the targeted view
     * @param selectedBackgroundRes background resource restored when the toggle view is closed
     * @param backgroundView background view of listener
     * @param actionListener listener for action done
     */
    ToggleClickListener(final View target, final View toggleView, final View otherView, 
            final InputPanelUtil.ToggleEntry[] groupItems, final int selectedBackgroundRes,
            final View backgroundView, final InputPanelUtil.ToggleStateListener stateListener,
            final InputPanelUtil.ToggleDoneListener actionListener) {
        this.target = target;
        this.toggleView = toggleView;
        this.otherView = otherView;
        this.groupItems = groupItems;
        this.selectedBackgroundRes = selectedBackgroundRes;
        this.backgroundView = backgroundView;
        this.stateListener = stateListener;
        this.actionListener = actionListener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        Boolean state = null;
        boolean isToggleVisible = target.getVisibility() == View.VISIBLE;
        if (isToggleVisible) {
            if (toggleView.getVisibility() == View.VISIBLE) {
                // Its own panel is open: hand over to the keyboard and report closed.
                InputPanelUtil.hideViewShowInput(target, otherView);
                state = false;
            } else {
                // Another panel is open, so switch to this one. Clearing the flag skips the
                // background restore below and leaves state null, so no change is reported.
                isToggleVisible = false;
                InputPanelUtil.resetToggleGroup(toggleView, groupItems);
            }
            if (selectedBackgroundRes != 0 && isToggleVisible) {
                backgroundView.setBackgroundResource(selectedBackgroundRes);
            }
        } else {
            // The container is closed: show it, hide the keyboard, then show this panel and report
            // open.
            InputPanelUtil.showViewHideKeyboard(target);
            InputPanelUtil.resetToggleGroup(toggleView, groupItems);
            state = true;
        }
        if (stateListener != null && state != null) {
            stateListener.onStateChanged(state);
        }
        // The done callback runs on every click, whatever the outcome.
        if (actionListener != null) {
            actionListener.onDone();
        }
        // Reports the click to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
