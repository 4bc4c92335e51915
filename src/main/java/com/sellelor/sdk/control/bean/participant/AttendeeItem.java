/*
 * Participant leaf of row type 5 at level 1 that is not enabled; it only forwards title, id and
 * identity to ItemEntity.
 */
package com.sellelor.sdk.control.bean.participant;

public class AttendeeItem extends ItemEntity {
	public AttendeeItem(String title, long id, String identity) {
		super(title, id, identity);
	}

	@Override
	public int getItemType() {
		return 5;
	}

	@Override
	public int getLevel() {
		return 1;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}
}
