/*
 * Refreshes a SessionListAdapter whenever a contacter arrives, ignoring the contacter itself and
 * simply redrawing every row.
 */
package com.sellelor.uc.adapter;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.biz.contact.Contacter;

class ContacterChangeListener implements ItemCallback<Contacter> {
    final SessionListAdapter adapter;

    ContacterChangeListener(SessionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItem(Contacter contacter) {
        adapter.notifyDataSetChanged();
    }
}
