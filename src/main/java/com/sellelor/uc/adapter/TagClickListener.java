/*
 * On click, asks the parent adapter to show its delete-tag dialog for the captured tag text, the
 * entry's key cast to HighLevelTag, and the captured value. It then records the click for
 * analytics.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sellelor.uc.biz.contact.HighLevelTag;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

class TagClickListener
        implements View.OnClickListener {
    final SelectedListAdapter parent;
    final String tag;
    final Map.Entry entry;
    final Object value;

    TagClickListener(SelectedListAdapter parent, String tag, Map.Entry entry, Object value) {
        this.parent = parent;
        this.tag = tag;
        this.entry = entry;
        this.value = value;
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        this.parent.showDeleteTagDialog(this.tag, (HighLevelTag) this.entry.getKey(), this.value);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
