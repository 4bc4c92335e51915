/*
 * Runnable that selects the last position in the message list's adapter. With an empty adapter the
 * index passed is -1.
 */
package com.sellelor.uc.activity.msgmgr;

/**
 * <p>Description: 直接滚到底部</p>
 */
class CommonMsgListScrollToBottom implements Runnable {
	final CommonMsgListActivity activity;

	CommonMsgListScrollToBottom(CommonMsgListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.listView.setSelection(activity.adapter.getCount() - 1);
	}
}
