/*
 * Opens wiki note writing for the conference that a chat message points to. For ConfChatContent it
 * runs a QueryConferenceTask on the default executor with the content's eventId and startTime.
 * When the task's result arrives, the callback checks that the context is still a live Activity
 * and the result is a Conference. If a WikiRouter is registered, it then starts a note with source
 * MESSAGE. Clicks on other content types are only tracked.
 */
package com.sellelor.uc.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sellelor.imlib.thrift.ConfChatContent;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.base.util.WikiRouterLocator;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.QueryConferenceTask;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.wikiservice.WikiRouter;
import com.sellelor.wikiservice.bean.MinutesCreatedSource;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class WikiNoteClickListener implements View.OnClickListener {
    final WikiAlertHolder owner;
    final Message message;
    final Context context;

    WikiNoteClickListener(WikiAlertHolder holder, Message message, Context context) {
        this.owner = holder;
        this.message = message;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Object content = message.content;
        if (content instanceof ConfChatContent) {
            QueryConferenceTask task = new QueryConferenceTask(prMessage -> {
                // The query is asynchronous, so the activity may have finished before the result
                // arrives; the callback then does nothing.
                if (ViewUtil2.isActivityFinished(context)) {
                    LogUtil.warn("WikiAlertHolder", "activity is dead, return");
                    return;
                }
                if (prMessage instanceof Conference && context instanceof Activity) {
                    Conference conference = (Conference) prMessage;
                    WikiRouter router = WikiRouterLocator.INSTANCE.getRouter();
                    if (router != null) {
                        LogUtil.info("WikiAlertHolder", "conference is isRecurrent = %b", conference.isRecurrent);
                        // Only recurring conferences pass their start time; a one-off conference
                        // passes 0 instead of its startTime.
                        router.writeNoteFromConfDetail(MinutesCreatedSource.MESSAGE,
                                (Activity) context,
                                conference.eventId,
                                conference.confName,
                                conference.isRecurrent ? conference.startTime : 0);
                    }
                }
            });
            task.executeOnExecutor(ExecutorUtil.defaultExecutor, ((ConfChatContent) content).eventId, ((ConfChatContent) content).startTime);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
