/*
 * Looks up a conference by event id and sub index, first in the local conference store and then
 * through a detail request. On success it hands the Conference itself, not the ReturnMessage, to
 * the callback. doInBackground keeps the conference it finds in a field, and onPostExecute reads
 * it from there.
 */
package com.sellelor.uc.biz.conf;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;

import java.util.List;

/**
 * 类描述：查询会议信息
 */
public class QueryConferenceTask extends AsyncTask<Object, Void, ReturnMessage> {
    private Conference conference;
    private ItemCallback callback;

    public QueryConferenceTask(ItemCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        super.onPostExecute(result);
        if (result != null && result.isSuccess()) {
            if (callback != null) {
                callback.onItem(conference);
            }
        }
    }

    @Override
    protected ReturnMessage doInBackground(Object... params) {
        // params must hold a Long event id followed by an Integer sub index; other boxed types
        // fail these casts.
        long eventId = (long) params[0];
        int subIdx = (int) params[1];

        LogUtil.info("queryConferenceInfoTask", "query confInfo task start");

        ReturnMessage result = SessionManager2.getConferenceStore().queryConference(eventId, (long) subIdx);
        if (result != null && result.hasBody()) {
            conference = (Conference) result.body;
        } else {
            // The remote answer is used only when its first conference has the requested eventId.
            // Otherwise conference stays null, while the result may still be a success.
            result = ConferenceManager.getInstance().requestConfDetailByEventId(0, 0L, 0L, eventId);
            if (result != null && result.hasBody()) {
                List<Conference> list = (List<Conference>) result.body;
                if (!CollectionUtil.isEmpty(list)) {
                    Conference conf = list.get(0);
                    if (conf.eventId == eventId) {
                        conference = conf;
                    }
                }
            } else {
                LogUtil.error("queryConferenceInfoTask", "query conference info null");
                // Returning null here stops onPostExecute from calling the callback.
                result = null;
            }
        }
        return result;
    }
}
