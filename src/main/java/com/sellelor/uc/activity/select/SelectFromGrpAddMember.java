/*
 * Completes a contact pick for a group by either creating a discussion or adding the picked
 * contacts as members, in both cases on a background executor. doneSelect reads the subject and
 * title that the picker left in the SelectedDataStore singleton, so those must be set before it
 * runs. The chosen task reports back through a callback built from this object and the context.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;
import android.text.TextUtils;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.msgmgr.GroupAddMemberTask;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.ArrayList;

public class SelectFromGrpAddMember extends SelectFromWhere {

    private static final long serialVersionUID = -7547834717485329717L;

    private boolean initialized = false;

    private int groupId;

    private int[] memberIds;

    public SelectFromGrpAddMember() {
        super(4, new SelectScope(false, true, true, true, false, true));
    }

    public SelectFromGrpAddMember(int groupId, int[] memberIds) {
        super(4, new SelectScope(false, true, true, true, false, true));
        this.groupId = groupId;
        this.memberIds = memberIds;
    }

    /**
     * A null list is ignored, and an empty list with neither subject nor title shows a toast. A
     * non-empty subject or title leads to discussion creation only while the session user ID
     * equals chatType. Otherwise the contacts go to GroupAddMemberTask, and that includes an empty
     * list when a subject is set.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> void doneSelect(Context context, ArrayList<T> list) {
        if (list == null) {
            return;
        }

        contacters = (ArrayList<Contacter>)list;
        String Subject = SelectedDataStore.getInstance().getSubject();
        String title = SelectedDataStore.getInstance().getTitle();
        if (CollectionUtil.isEmpty(list) && Subject == null && title == null) {
            DialogUtil2.showToast(MyApplication.getAppContext().getString(R.string.choose_dept_staff_already_exist), true);
            return;
        }
        //判断讨论组主题或讨论组名是否为空，不为空则创建讨论组
        if ((!TextUtils.isEmpty(SelectedDataStore.getInstance().getSubject()) || !TextUtils.isEmpty(SelectedDataStore.getInstance().getTitle()))
                && SessionManager3.getInstance().getUserId() == this.chatType) {
            // The discussion is named from the title; the subject only helps choose this branch.
            CreateDiscussionTask task = new CreateDiscussionTask(context, groupId, SelectedDataStore.getInstance().getTitle(), (ArrayList) list, new DiscussionForwardCallback(this, context));
            task.executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {
            GroupAddMemberTask task = new GroupAddMemberTask(context, groupId, (ArrayList) list, new ObjectForwardCallback(this, context));
            task.executeOnExecutor(ExecutorUtil.defaultExecutor);
        }
    }

    private ArrayList<Contacter> contacters;

    /**
     * Compared with the session user ID to choose between the discussion task and the add-member
     * task.
     */
    public int chatType;
}
