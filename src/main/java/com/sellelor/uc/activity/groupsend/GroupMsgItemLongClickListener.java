/*
 * Long-press handler for the message list that records the pressed row on the activity and shows a
 * two-item menu, delete and cancel, with the activity as the menu's context and callback.
 */
package com.sellelor.uc.activity.groupsend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表长按事件处理
 */
class GroupMsgItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final GroupMsgListActivity activity;

    GroupMsgItemLongClickListener(GroupMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows are subtracted the same way as in the tap handler; ResendConfirmListener
        // later passes the row stored in selectedPosition to DeleteMessageTask.
        int index = position - activity.listView.getRefreshableView().getHeaderViewsCount(); //去除列表头部的占位项
        activity.selectedPosition = index;
        List<Integer> strList1 = new ArrayList<>(2);
        strList1.add(R.string.msg_del_menu_title);
        strList1.add(R.string.msg_cancel_menu_title);

        DialogUtil2.showMenuDialog(null, strList1, activity, activity, false);
        // Returning true consumes the press, so the tap handler does not also fire.
        return true; //false触发点击事件,true不触发点击事件
    }
}
