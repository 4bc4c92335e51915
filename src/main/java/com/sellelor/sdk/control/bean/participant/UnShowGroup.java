package com.sellelor.sdk.control.bean.participant;

/**
 * Top-level group node with the fixed UN_SHOW_GROUP_ID and type 1. It is enabled, unlike
 * ShowGroup.
 */
public class UnShowGroup extends ItemEntity {
    public UnShowGroup(String title) {
        super(title, UN_SHOW_GROUP_ID);
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
