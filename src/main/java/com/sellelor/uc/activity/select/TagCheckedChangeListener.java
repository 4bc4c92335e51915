/*
 * Keeps a HighLevelTagFragment's items selection in step with one tag's checkbox. Checking adds
 * the tag and unchecking removes it; then the fragment's listener, if set, is asked to reload
 * contacts.
 */
package com.sellelor.uc.activity.select;

import android.widget.CompoundButton;

import com.sellelor.uc.biz.contact.HighLevelTag;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TagCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final HighLevelTagFragment fragment;
    final HighLevelTag.Value value;

    TagCheckedChangeListener(HighLevelTagFragment fragment, HighLevelTag.Value value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.items.add(value);
        } else {
            fragment.items.remove(value);
        }
        // The reload follows every change, so the contacts shown reflect the selection including
        // this tag.
        if (fragment.listener != null) {
            fragment.listener.loadContacts();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
