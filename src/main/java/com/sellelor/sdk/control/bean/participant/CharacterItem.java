/*
 * Enabled level-1 entry of row type 4, built with an empty identity.
 */
package com.sellelor.sdk.control.bean.participant;

public class CharacterItem extends AttendeeItem {

    public CharacterItem(String title, long id) {
        super(title, id, "");
    }

    /**
     * Equal only to another CharacterItem with the same ID; unlike ItemEntity.equals, it ignores
     * the title and sub items. The inherited ID-only hashCode agrees with this.
     */
    @Override
    public boolean equals(Object o) {
        ItemEntity other = (ItemEntity) o;

        if (!(o instanceof CharacterItem)) {
            return false;
        }

        if (other != null && getID() == other.getID()) {
            return true;
        }

        return false;
    }

    @Override
    public int getItemType() {
        return 4;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
