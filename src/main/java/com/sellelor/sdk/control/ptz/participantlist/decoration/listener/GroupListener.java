/*
 * Contract that returns a group name String for a given integer position.
 */
package com.sellelor.sdk.control.ptz.participantlist.decoration.listener;

public interface GroupListener {
	String getGroupName(int position);
}
