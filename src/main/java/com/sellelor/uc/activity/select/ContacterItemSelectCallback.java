/*
 * Handles the result of choosing one contact in the picker. It records the contact in the shared
 * SelectedDataStore, marks its row in the adapter, plays the add animation from the row's
 * on-screen position and then refreshes the activity's buttons.
 */
package com.sellelor.uc.activity.select;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.Contacter;

/**
 * 选择联系人页面，条目选择回调，对象持有外部类引用
 */
class ContacterItemSelectCallback implements ResultPairCallback<Contacter> {
    final SelectContacterActivity activity;
    final int position;
    final View itemView;

    ContacterItemSelectCallback(SelectContacterActivity activity, int position, View itemView) {
        this.activity = activity;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onResult(Contacter respData, Object th) {
        //记录用户选择的对象
        SelectedDataStore.getInstance().addSelection(respData);
        // The contact is stored both as a selection and as a display item, as the other selection
        // paths in this package also do.
        SelectedDataStore.getInstance().addItem((Object) respData);
        activity.contacterAdapter.selectPosition(position);
        activity.contacterAdapter.notifyDataSetChanged();

        // The status bar height is measured once, from the top of the window's visible frame, and
        // cached on the activity; zero means it has not been measured yet.
        if (activity.statusBarTop == 0) {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            activity.statusBarTop = frame.top;
        }
        //弹动画
        int[] location = new int[2];
        itemView.getLocationInWindow(location);

        // The row's y is shifted up by the status bar height, e.g. a row at window y 300 with a 75
        // px bar starts the animation at 225; the label is the selected count plus the activity's
        // suffix.
        DialogUtil2.addContacterItem(activity.parentView, itemView, activity.selectedCountBtn, SelectedDataStore
                        .countSelected(activity.userIds) + activity.getCountSuffix(), respData, false, location[0],
                location[1] - activity.statusBarTop, activity.screenMetrics.heightPixels - itemView.getHeight());

        // 更新UI
        activity.updateButtons(true);
    }
}
