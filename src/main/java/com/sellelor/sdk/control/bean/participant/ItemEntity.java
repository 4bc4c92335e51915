/*
 * Base node of an expandable, multi-type participant list built on com.chad.library's
 * AbstractExpandableItem. Each node has an ID, title and identity, and may hold child nodes.
 * Subclasses override getItemType, getLevel and isEnabled to choose row type, depth and enabled
 * state. The three negative constants are the fixed IDs of ShowGroup, UnShowGroup and
 * OtherAttendeeGroup. clone copies the whole child tree, and equals compares ID, title and
 * children in order.
 */
package com.sellelor.sdk.control.bean.participant;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ItemEntity extends AbstractExpandableItem<ItemEntity> implements MultiItemEntity, Cloneable {
    public static final long SHOW_GROUP_ID = -1;
    public static final long UN_SHOW_GROUP_ID = -2;
    public static final long OTHER_ATTENDEE_GROUP_ID = -3;
    private long mId;
    private String title;
    private String identity;

    public ItemEntity(long id) {
        mId = id;
        identity = "";
        title = "";
    }

    public ItemEntity(String title, long id) {
        this.title = title;
        mId = id;
        this.identity = "";
    }

    public ItemEntity(String title, long id, String identity) {
        this.title = title;
        mId = id;
        this.identity = identity;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ItemEntity copy = (ItemEntity) super.clone();

        // Leaf nodes keep the plain shallow copy; only a node with children gets a new list.
        if (copy != null && hasSubItem()) {
            // the shallow copy shares the sub item list, give it its own one
            copy.setSubItems(new ArrayList<ItemEntity>());
            for (ItemEntity c : getSubItems()) {
                if (c != null) {
                    // The recursion gives every level of the copied tree its own lists; null
                    // children are left out of the copy.
                    ItemEntity cc = (ItemEntity) c.clone();
                    copy.addSubItem(cc);
                }
            }
        }

        return copy;
    }

    @Override
    public boolean equals(Object o) {
        ItemEntity other = (ItemEntity) o;

        if (other != null) {
            if (getID() != other.getID()) {
                return false;
            }

            // Titles are compared by content, not by reference.
            if (!getTitle().equals(other.getTitle())) {
                return false;
            }

            // Two leaves with equal ID and title are equal; a leaf and a node with children fall
            // through to false.
            if (!hasSubItem() && !other.hasSubItem()) {
                return true;
            }

            if (hasSubItem() && other.hasSubItem()) {
                List<ItemEntity> subPresenters = getSubItems();
                List<ItemEntity> subOther = other.getSubItems();

                if (subPresenters.size() != subOther.size()) {
                    return false;
                }

                // Compares children pairwise in order by their own equals, so the same children in
                // a different order are unequal.
                for (int i = 0; i < subPresenters.size(); i++) {
                    if (!subPresenters.get(i).equals(subOther.get(i))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public long getID() {
        return mId;
    }

    public String getIdentity() {
        return identity;
    }

    /**
     * Default row type 5 at level 1, not enabled; subclasses override these three.
     */
    public int getItemType() {
        return 5;
    }

    public int getLevel() {
        return 1;
    }

    public int getSubItemCount() {
        int count = 0;

        if (!hasSubItem()) {
            return 0;
        }

        List<ItemEntity> list = getSubItems();

        if (list != null) {
            for (ItemEntity item : list) {
                // Skips null children and those whose ID is Long.MAX_VALUE or Long.MIN_VALUE; for
                // example, children with IDs 5, MAX_VALUE and 7 give 2.
                if (item != null && item.getID() != Long.MAX_VALUE && item.getID() != Long.MIN_VALUE) {
                    count++;
                }
            }
        }

        return count;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Uses only the ID, which every equal pair shares, so equal items hash alike.
        return (int) (mId ^ (mId >>> 32));
    }

    /**
     * 此条目是否仅有唯独的一个子item(仅查子item列表的极简意义)
     *
     * @return true，如果仅有一个子item；否则，false
     */
    public boolean isOnleyOneSubItem() {
        // Counts raw list entries, so a single null child still gives true, whereas
        // getSubItemCount would give 0.
        return hasSubItem() && 1 == getSubItems().size();
    }

    public boolean isEnabled() {
        return false;
    }
}
