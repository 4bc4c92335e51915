/*
 * Gives every OnRecyclerViewItemClickListener callback an empty body, so subclasses override only
 * the clicks they handle.
 */
package com.sellelor.sdk.control;

import android.view.View;

public abstract class OnRecyclerViewItemClickAdapter implements OnRecyclerViewItemClickListener {

    @Override
    public void onHeaderClick(View v) {

    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void onItemLongClick(View v, int position) {

    }

    @Override
    public void onVedioBtnClick(int position) {

    }

    @Override
    public void onVoiceBtnClick(int position) {

    }
}
