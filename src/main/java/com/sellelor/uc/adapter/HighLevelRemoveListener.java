/*
 * Handles the confirm button of a dialog that removes one advanced-filter entry from the shared
 * selection store. If other tags still produce a query, it reloads contacts in the background with
 * a ContactLoadTask. Otherwise it clears the adapter's tag rows, the stored title and the query
 * result, then refreshes the confirm state and the list.
 */
package com.sellelor.uc.adapter;

import android.content.DialogInterface;

import com.sellelor.uc.activity.select.ContactLoadTask;
import com.sellelor.uc.activity.select.HighLevelActivity;
import com.sellelor.uc.activity.select.SelectedDataStore;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.HighLevelTag;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class HighLevelRemoveListener implements DialogInterface.OnClickListener {
    final SelectedListAdapter adapter;

    final HighLevelTag tag;

    final Object item;

    HighLevelRemoveListener(SelectedListAdapter adapter, HighLevelTag tag, Object commonTag) {
        this.adapter = adapter;
        this.tag = tag;
        this.item = commonTag;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The store is changed before the JSON is rebuilt, so the JSON no longer includes the
        // removed entry.
        SelectedDataStore.getInstance().getHighLevelItems(tag).remove(item);
        String object = HighLevelActivity.getSelectedTagsJson();
        if (null != object) {
            // The activity is passed both as context and as result callback; the JSON is the
            // task's only parameter.
            new ContactLoadTask(adapter.activity, adapter.activity, adapter.source).executeOnExecutor(
                ExecutorUtil.DEFAULT_EXECUTOR, object);
        } else {
            // Selected contacts are removed only while the adapter is showing tags.
            if (adapter.showingTags) {
                adapter.removeSelectedContacters();
                adapter.selectedContacters = null;
            }
            // Drops the first two entries of adapter.items, so the list must still hold at least
            // two at this point.
            adapter.items.remove(0);
            adapter.items.remove(0);
            SelectedDataStore.getInstance().setTitle((String)null);
            SelectedDataStore.getInstance().setQueryResult(null);
            // Called after the store is cleared, so the confirm state reflects the empty
            // selection.
            adapter.activity.updateConfirmState();
            adapter.notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
