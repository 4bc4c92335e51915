/*
 * Handles a tap on a conflict-mode row: it hands the row's text and position to the adapter's
 * listener, then refreshes the list and reports the click to analytics tracking.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 忙闲会议冲突时间项条目点击事件监听器
 */
class ConflictItemClickListener implements View.OnClickListener
{
    final ConflictModeAdapter adapter;

    final int position;

    /**
     * 忙闲会议冲突时间项条目点击事件监听器构造函数
     *
     * @param adapter 时间项Adapter
     * @param position 当前位置
     */
    ConflictItemClickListener(ConflictModeAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        // Skips the callback if the list shrank after this row was bound and the captured position
        // no longer exists.
        if (position < adapter.items.size())
        {
            adapter.listener.onItemClick(adapter.items.get(position), position);
            // Redraws rows after the callback; check marks change only if the listener updates the
            // adapter, because checkStates is not touched here.
            adapter.notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
