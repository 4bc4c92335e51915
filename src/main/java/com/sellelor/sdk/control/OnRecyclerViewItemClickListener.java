/*
 * Callbacks for header clicks, item clicks and long presses, and the two button clicks that carry
 * a row position.
 */
package com.sellelor.sdk.control;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    void onHeaderClick(View v);
    void onItemClick(View v, int position);
    void onItemLongClick(View v, int position);
    void onVedioBtnClick(int position);
    void onVoiceBtnClick(int position);
}
