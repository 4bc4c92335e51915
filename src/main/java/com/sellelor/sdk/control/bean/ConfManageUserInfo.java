/*
 * Wraps a user ID so that two instances compare equal and hash alike exactly when their IDs match.
 */
package com.sellelor.sdk.control.bean;

public class ConfManageUserInfo {
	protected long mUserID = 0;

	public ConfManageUserInfo(long userID) {
		mUserID = userID;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || ConfManageUserInfo.class != o.getClass()) {
			return false;
		}

		ConfManageUserInfo that = (ConfManageUserInfo) o;

		if (mUserID != that.mUserID) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit ID into 32 bits by XOR of its high and low halves; for example, ID 5
		// gives hash 5.
		return (int) (mUserID ^ (mUserID >>> 32));
	}

	public long getUserID() {
		return mUserID;
	}

	public void setUserID(long userID) {
		mUserID = userID;
	}
}
