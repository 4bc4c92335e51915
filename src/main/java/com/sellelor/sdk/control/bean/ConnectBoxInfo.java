/*
 * Pairs a box ID with a display name. Equality and hashing use only the raw ID, while getBoxID and
 * toString work with a form of the ID that has a model marker removed.
 */
package com.sellelor.sdk.control.bean;

import android.text.TextUtils;

public class ConnectBoxInfo {
	private String mBoxID;
	private String mBoxName;

	public ConnectBoxInfo(String id, String name) {
		this.mBoxID = id;
		this.mBoxName = name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || ConnectBoxInfo.class != o.getClass()) {
			return false;
		}

		ConnectBoxInfo that = (ConnectBoxInfo) o;

		// Compares the raw ID, so "GN3288BOX1" and "1" are unequal even though getBoxID returns
		// "1" for both.
		if (mBoxID != null ? !mBoxID.equals(that.mBoxID) : that.mBoxID != null) {
			return false;
		}
		return true;
	}

	public String getBoxID() {
		// Checks "GN3288BOX" first and removes every occurrence of only the first marker found;
		// for example, "GN3288BOX12" gives "12".
		if (mBoxID.contains("GN3288BOX")) {
			return mBoxID.replace("GN3288BOX", "");
		} else if (mBoxID.contains("GN3288V")) {
			return mBoxID.replace("GN3288V", "");
		} else {
			return mBoxID;
		}
	}

	public String getBoxName() {
		return mBoxName;
	}

	@Override
	public int hashCode() {
		int result = 0;
		result = 31 * result + (mBoxID != null ? mBoxID.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Gives "name（id） " with full-width parentheses and a trailing space when both are set,
		// the stripped ID alone when the name is empty, and "" when the ID is null or empty.
		if (!TextUtils.isEmpty(mBoxID)) {
			if (!TextUtils.isEmpty(mBoxName)) {
				return mBoxName + "（" + getBoxID() + "）" + " ";
			} else {
				return getBoxID();
			}
		} else {
			return "";
		}
	}
}
