/*
 * Remove listener for the selected-members adapter: rather than removing the row at once, it opens
 * the swipe menu of the row at the given position.
 */
package com.sellelor.uc.activity.select;

import com.sellelor.uc.adapter.SelectedListAdapter;

/**
 * 已选人员页面，项目移除回调，打开条目的滑动菜单
 */
class SelectedListMenuOpener implements SelectedListAdapter.OnRemoveListener {
    final SelectedListActivity activity;

    SelectedListMenuOpener(SelectedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemove(int position) {
        activity.listView.smoothOpenMenu(position);
    }
}
