/*
 * Stand-in for the item view delegate of the base-rvadapter library (com.zhy), which no registry
 * this build reaches serves: one kind of row of a MultiItemTypeAdapter.
 */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
