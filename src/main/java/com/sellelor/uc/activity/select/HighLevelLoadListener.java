/*
 * Reloads contacts for the tags selected in HighLevelActivity: with selected tags it starts a
 * ContactLoadTask on the shared executor, otherwise it clears the stored title and query result
 * and refreshes the selection state.
 */
package com.sellelor.uc.activity.select;

import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.base.util.ExecutorUtil;

import java.util.List;

class HighLevelLoadListener implements HighLevelActivity.ContacterProvider
{
    final HighLevelActivity activity;
    
    HighLevelLoadListener(HighLevelActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public List<Contacter> loadContacts()
    {
        String json = HighLevelActivity.getSelectedTagsJson();
        if (json != null)
        {
            // The running task is kept in activity.selectFragmentHost.
            activity.selectFragmentHost = new ContactLoadTask(activity, activity, activity.selectFrom);
            activity.selectFragmentHost.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, json);
        }
        else
        {
            SelectedDataStore.getInstance().setTitle((String)null);
            SelectedDataStore.getInstance().setQueryResult(null);
            activity.refreshSelectionState();
        }
        
        // Always null; the contacts come back through ContactLoadTask, not through this return
        // value.
        return null;
    }
    
}
