/*
 * Starts a chat with the picked contacts, using the title the picker stored in SelectedDataStore.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;

import java.util.ArrayList;

public class SelectFromStartChat extends SelectFromWhere {

	private static final long serialVersionUID = 8414487787841813680L;

	public SelectFromStartChat() {
		super(1, new SelectScope(false, true, true, true, false, true));
	}

	/**
	 * The picks are copied into a new list typed as Object before the chat starts, so the caller's
	 * list itself is not passed on. A null or empty pick only logs a warning.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> void doneSelect(Context context, ArrayList<T> list) {
		if (list != null && list.size() > 0) {
			ArrayList<Object> chatMemList = new ArrayList<Object>();
			chatMemList.addAll(list);
			String title = SelectedDataStore.getInstance().getTitle();
			ChatSessionHelper.startContacterChat(context, (ArrayList) chatMemList, null, 2, false, title);
		}else{
			LogUtil.warn("SelectFromStartChat", "selected contact is null or size is 0");
		}
	}
}
