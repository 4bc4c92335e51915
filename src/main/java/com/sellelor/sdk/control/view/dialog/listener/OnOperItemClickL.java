package com.sellelor.sdk.control.view.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表对话框各条目的选中事件
 * 
 */
public interface OnOperItemClickL
{
    /**
     * 条目点击事件触发后，调用此方法
     * 
     * @param parent ListView对象
     * @param view 触发的视图
     * @param position 触发的位置
     * @param id 列表中的id
     */
    public abstract void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
