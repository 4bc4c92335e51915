/*
 * Handles a tap on a selected contact row by calling the adapter listener's onRemove with the row
 * position captured at creation, so tapping the row removes that entry. The click is then reported
 * to analytics tracking.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 联系人Item事件监听器
 */
class SelectedItemClickListener implements View.OnClickListener
{
    final SelectedListAdapter adapter;

    final int position;

    /**
     * 联系人Item事件监听器构造函数
     *
     * @param adapter 选中项Adapter
     * @param position 当前位置
     */
    SelectedItemClickListener(SelectedListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        adapter.listener.onRemove(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
