package com.sellelor.uc.activity.search;

import android.content.Context;
import android.view.View;

/**
 * 搜索列表子项Item视图
 *
 * @param <T> 数据对象
 */
public interface SearchItemView<T> {

    /**
     * 创建指定数据项子项视图
     *
     * @param context 上下文
     * @return 数据项子视图
     */
    public View createView(Context context);

    /**
     * 设置搜索关键字
     *
     * @param keyword 关键字
     */
    public void setKeyword(String keyword);

    /**
     * 绑定子项数据
     *
     * @param item 数据项
     */
    public void bindView(Context context, T item);

    /**
     * 子视图已经绑定数据
     *
     * @param item 数据项
     */
    public void onBound(T item);
}
