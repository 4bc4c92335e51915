/*
 * Toggles the member tag panel on a click, or shows a no-tag toast when the tag list is null or
 * empty. The expanded state is the adapter's tagsExpanded flag: collapsing clears the layout,
 * resets the flag and turns the arrow down. Expanding turns the arrow up and calls fillTags, which
 * sets the flag. Every click is then reported to the analytics helper.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

class MemberTagClickListener implements View.OnClickListener {

    final MemberListAdapter adapter;
    final List tags;
    final MemberListAdapter.HighLevelHolder holder;

    MemberTagClickListener(MemberListAdapter adapter, List tags, MemberListAdapter.HighLevelHolder holder) {
        this.adapter = adapter;
        this.tags = tags;
        this.holder = holder;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (tags == null || tags.isEmpty()) {
            DialogUtil2.showToast(adapter.context.getString(R.string.uc_member_no_tag), false);
        } else {
            // The flag belongs to the adapter, so the listeners of any panel toggle the same
            // state.
            if (adapter.tagsExpanded) {
                holder.tagLayout.removeAllViews();
                adapter.tagsExpanded = false;
                holder.arrowImage.setImageResource(R.drawable.uc_blue_arrow_down_icon);
            } else {
                holder.arrowImage.setImageResource(R.drawable.uc_blue_arrow_up_icon);
                adapter.fillTags(holder.tagLayout, tags);
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
