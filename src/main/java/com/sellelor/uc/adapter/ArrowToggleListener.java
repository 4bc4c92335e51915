/*
 * Toggles the high-level holder's arrow between collapsed and expanded, and the arrow image's tag
 * is the only record of which state it shows. Collapsing removes the selected contacters and
 * clears showingTags. Expanding sets showingTags and restores the contacters, but only when the
 * parent's selectedContacters list is non-null and non-empty.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sellelor.uc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ArrowToggleListener
        implements View.OnClickListener {
    final SelectedListAdapter parent;
    final SelectedListAdapter.HighLevelHolder holder;

    ArrowToggleListener(SelectedListAdapter parent, SelectedListAdapter.HighLevelHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        // A null tag, as on an arrow that has not been toggled yet, counts as collapsed, so the
        // first click tries to expand.
        if ((this.holder.arrowIv.getTag() != null) && (((Integer) this.holder.arrowIv.getTag()).intValue() == R.drawable.uc_arrow_up)) {
            this.parent.removeSelectedContacters();
            this.parent.showingTags = false;
            this.parent.notifyDataSetChanged();
            this.holder.arrowIv.setImageResource(R.drawable.uc_arrow_down);
            this.holder.arrowIv.setTag(Integer.valueOf(R.drawable.uc_arrow_down));
        } else if ((this.parent.selectedContacters != null) && (!this.parent.selectedContacters.isEmpty())) {
            this.parent.showingTags = true;
            this.parent.restoreSelectedContacters();
            this.parent.notifyDataSetChanged();
            this.holder.arrowIv.setImageResource(R.drawable.uc_arrow_up);
            this.holder.arrowIv.setTag(Integer.valueOf(R.drawable.uc_arrow_up));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
