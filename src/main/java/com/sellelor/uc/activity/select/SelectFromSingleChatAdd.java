/*
 * Turns contacts picked from a one-to-one chat into a new conversation that includes the current
 * user and the original chat partner.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;

import com.sellelor.uc.activity.msgmgr.GroupChatStartTask;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;
import com.sellelor.uc.biz.settings.UserInfo;

import java.util.ArrayList;

public class SelectFromSingleChatAdd extends SelectFromWhere {

	private static final long serialVersionUID = -3023444161885231783L;

	private int contactType;

	private Contacter chatContact;

	public SelectFromSingleChatAdd() {
		super(3, new SelectScope(false, true, true, true, false, true));
	}

	public SelectFromSingleChatAdd(int contactType, Contacter chatContact) {
		super(3, new SelectScope(false, true, true, true, false, true));
		this.chatContact = chatContact;
		this.contactType = contactType;
	}

	/**
	 * The session user is added at the front and the chat contact at the end when equals finds
	 * them absent. A null chatContact is replaced by a Contacter whose userID is contactType and
	 * whose name is empty, and that replacement is kept for later calls. Picking only the partner
	 * gives [user, partner], size 2, and a direct chat with the partner. Picking A gives [user, A,
	 * partner] and a group chat task. A null or empty list does nothing.
	 */
	@Override
	public <T> void doneSelect(Context context, ArrayList<T> list) {
		if (list != null && list.size() > 0) {
			ArrayList<Object> chatMemList = new ArrayList<Object>();
			chatMemList.addAll(list);
			UserInfo user = SessionManager3.getInstance().getUser();
			if (!chatMemList.contains(user)) {
				chatMemList.add(0, user);
			}
			if(chatContact == null){
				chatContact = new Contacter();
				chatContact.userID = contactType;
				chatContact.realName = "";
			}
			if (!chatMemList.contains(chatContact)) {
				chatMemList.add(chatContact);
			}
			//只选择了一个人直接开会话
			if (chatMemList.size() == 2) {
				ChatSessionHelper.startSystemTypeChat(context, chatContact.userID, chatContact.realName, 0, chatContact.gender, null);
			} else {
				//如果有多个人，发起多人会话
				GroupChatStartTask task = new GroupChatStartTask(context, 0, 2, false);
				task.executeOnExecutor(ExecutorUtil.defaultExecutor, chatMemList);
			}
		}
	}
}
