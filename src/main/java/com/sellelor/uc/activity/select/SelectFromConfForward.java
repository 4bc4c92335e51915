/*
 * Configures the flow with code 7, which forwards a conference to the chosen contacts through
 * ForwardConferenceTask on the shared executor. The no-argument constructor leaves the conference
 * null and the forward type and index at 0; the other constructor also takes whether sessions are
 * shown.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;

import com.sellelor.uc.activity.conf.ForwardConferenceTask;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.conf.Conference;

import java.util.ArrayList;

public class SelectFromConfForward extends SelectFromWhere {

    private static final long serialVersionUID = -6292803582708521339L;
    private int forwardType;
    private int forwardIndex = 0;
    private Conference conference;

    public SelectFromConfForward() {
        super(7, new SelectScope(false, true, true, true, true, true));
    }

    public SelectFromConfForward(int forwardType, Conference conference, int forwardIndex, boolean isShowSession) {
        super(7, new SelectScope(false, true, true, true, isShowSession, true));
        this.forwardType = forwardType;
        this.conference = conference;
        this.forwardIndex = forwardIndex;
    }

    @Override
    public <T> void doneSelect(Context context, ArrayList<T> result) {
        // The forward runs in the background; this method neither sets a result nor finishes the
        // activity itself.
        ForwardConferenceTask task = new ForwardConferenceTask(context, forwardIndex, conference, forwardType, (ArrayList) result, false, true, null);
        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }
}
