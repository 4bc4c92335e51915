/*
 * Shares a wiki note with any number of chosen people. doneSelect converts the selected contacts'
 * ids to Long values and passes them with noteId to the wiki router's shareNote. It closes the
 * picker when the context is an Activity. An empty or null selection only logs a warning and
 * leaves the picker open.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.WikiRouterLocator;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.wikiservice.WikiRouter;

import java.util.ArrayList;
import java.util.List;

/**
 *<p>
 * wiki 分享给共享到人员
 *<p/>
 */
public class SelectFromWikiShare extends SelectFromWhere {
    private static final String TAG5 = SelectFromWikiShare.class.getSimpleName();
    /**
     * Stays 0 when created through the no-arg constructor.
     */
    private long noteId;

    public SelectFromWikiShare() {
        super(22, new SelectScope(false, false, true, false, false, true));
    }

    public SelectFromWikiShare(long noteId) {
        super(22, new SelectScope(false, false, true, false, false, true));

        this.noteId = noteId;
    }

    @Override
    public boolean isListenerMode() {
        return true;
    }

    @Override
    public int getMaximumCount() {
        // Integer.MAX_VALUE is non-negative yet never exceeded, so the base limit check never
        // trips.
        return Integer.MAX_VALUE;
    }

    @Override
    public <T> void doneSelect(Context context, ArrayList<T> selected) {
       if(selected != null && selected.size() > 0) {
           List<Long> userList = new ArrayList<>();
           ArrayList<Contacter> selectedUserList = new ArrayList<>();
           // Assumes every element is a Contacter; any other type fails with ClassCastException
           // when the loop reads it.
           selectedUserList.addAll((ArrayList<Contacter>)selected);

           for(Contacter contacter : selectedUserList) {
               // The round trip through String widens the int id, for example 42 → "42" → 42L.
               userList.add(Long.parseLong(String.valueOf(contacter.getUserID())));
           }

           WikiRouter wikiRouter = WikiRouterLocator.WikiRouterHolder.getWikiRouter();
           // A missing router is only logged, and the picker still closes below.
           if (wikiRouter != null) {
               wikiRouter.shareNote(noteId, 1, 1, userList);
           } else {
               LogUtil.warn(TAG5, "wikiRouter is null, invoke shareNote method failed");
           }

           if (context instanceof Activity) {
               Activity selector = (Activity) context;
               selector.finish();
           }
       } else {
           LogUtil.warn(TAG5, "selected contact is null or size is 0");
       }
    }
}
