/*
 * Enabled top-level group node of row type 2, using the fixed OTHER_ATTENDEE_GROUP_ID, whose
 * getTotalItems counts the leaves beneath it.
 */
package com.sellelor.sdk.control.bean.participant;

import java.util.List;

public class OtherAttendeeGroup extends ItemEntity {
    public OtherAttendeeGroup(String title) {
        super(title, OTHER_ATTENDEE_GROUP_ID);
    }

    /**
     * Recurses into each child that has children and counts every other child, nulls included, as
     * one. For example, children A (no children) and B (children X, Y) give 1 + 2 = 3. A node with
     * no children gives 0.
     */
    private long getSubTotalItems(ItemEntity item) {
        long count = 0;

        if (item != null && item.hasSubItem()) {
            List<ItemEntity> list = item.getSubItems();

            for (ItemEntity i : list) {
                if (i != null && i.hasSubItem()) {
                    count += getSubTotalItems(i);
                } else {
                    count++;
                }
            }
        }

        return count;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public long getTotalItems() {
        return getSubTotalItems(this);
    }
}
