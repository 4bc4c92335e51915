package com.sellelor.uc.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 过滤项Item事件监听器
 */
class FilterItemClickListener implements View.OnClickListener
{
    final FilterAdapter adapter;

    final int position;

    /**
     * 过滤项Item事件监听器构造函数
     *
     * @param filterListAdapter 过滤项Adapter
     * @param position 当前位置
     */
    FilterItemClickListener(FilterAdapter filterListAdapter, int position)
    {
        this.adapter = filterListAdapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        // The listener is told before any check state changes.
        adapter.listener.onItemClick(position);
        // When singleSelect is false, this row is checked and becomes the only selected position.
        // Earlier checkStates entries are cleared to 0. When singleSelect is true nothing changes here.
        if (!adapter.singleSelect)
        {
            for (int i = 0; i < adapter.checkStates.size(); i++)
            {
                adapter.checkStates.set(i, 0);
            }
            adapter.checkStates.set(position, 1);
            adapter.selectedPositions.clear();
            adapter.selectedPositions.add(position);
        }
        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
