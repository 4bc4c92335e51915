package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry this build reaches serves:
 * a list row that tells its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
