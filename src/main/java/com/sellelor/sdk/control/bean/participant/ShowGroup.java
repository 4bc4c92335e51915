/*
 * Top-level group node of row type 0 at level 0, using the fixed SHOW_GROUP_ID; it is not enabled.
 */
package com.sellelor.sdk.control.bean.participant;

public class ShowGroup extends ItemEntity {
    public ShowGroup(String title) {
        super(title, SHOW_GROUP_ID);
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
