/*
 * Reports chosen assignees or watchers back to the wiki module as UserBean objects. Confirmation
 * is required before completion, and there is no cap on the count. doneSelect maps each non-null
 * contact to a UserBean with its id, real name and avatar. It sends the list through
 * sendUserSelection and closes the picker when the context is an Activity. An empty or null
 * selection still sends an empty list but leaves the picker open.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.WikiRouterLocator;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.wikiservice.WikiRouter;
import com.sellelor.wikiservice.bean.UserBean;

import java.util.ArrayList;

/**
 * wiki select assignee or watcher
 */
public class SelectFromWikiTask extends SelectFromWhere{
    private static final String TAG6 = SelectFromWikiTask.class.getSimpleName();
    /**
     * Passed in by the creator; this class only stores it.
     */
    public ArrayList<Integer> userIds;

    public SelectFromWikiTask(ArrayList<Integer> userIds) {
        super(22, new SelectScope(false, false, true, false, false, true));
        this.userIds = userIds;
    }

    @Override
    public boolean isConfirmRequired() {
        return true;
    }

    @Override
    public boolean isListenerMode() {
        return true;
    }

    @Override
    public int getMaximumCount() {
        // No practical cap, so the base limit check never trips.
        return Integer.MAX_VALUE;
    }

    @Override
    public <T> void doneSelect(Context context, ArrayList<T> selected) {
        if(selected != null && selected.size() > 0) {
            ArrayList<Contacter> selectedUserList = new ArrayList<>();
            // Assumes every element is a Contacter.
            selectedUserList.addAll((ArrayList<Contacter>)selected);
            ArrayList<UserBean> beanList = new ArrayList<>();
            for(Contacter contacter : selectedUserList) {
                // Null entries are skipped, so the list sent can be shorter than the selection.
                if(contacter != null) {
                    UserBean userBean = new UserBean(contacter.userID, contacter.realName, contacter.avatarUrl);
                    beanList.add(userBean);
                }

            }

            sendUserSelection(beanList);

            if (context instanceof Activity) {
                Activity selector = (Activity) context;
                selector.finish();
            }
        } else {
            // empty user list
            sendUserSelection(new ArrayList<UserBean>());
            LogUtil.warn(TAG6, "selected contact is null or size is 0");
        }
    }

    private void sendUserSelection(ArrayList<UserBean> beanList) {
        // Looks the router up on each call; if it is absent, the event is dropped with a warning.
        WikiRouter wikiRouter = WikiRouterLocator.WikiRouterHolder.getWikiRouter();
        if (wikiRouter != null) {
            wikiRouter.sendUserSelectedEvent(beanList);
        } else {
            LogUtil.warn(TAG6, "wikiRouter is null, invoke sendUserSelectedEvent method failed");
        }
    }
}
