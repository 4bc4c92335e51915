/*
 * Runs calendar sync for a list of conferences on a background thread and hands the result to a
 * callback on the main thread. The constructor fixes the list, whether sync is enabled and the
 * event type. doInBackground picks delete or update, and onPostExecute forwards whatever
 * ReturnMessage came back. The task keeps a reference to the caller's list, and onCancelled
 * empties that list.
 */
package com.sellelor.uc.biz.conf;

import android.os.AsyncTask;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CalendarSync;
import com.sellelor.uc.base.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class CalendarSyncTask extends AsyncTask<Void, Void, ReturnMessage> {
    /**
     * Passed as eventType to choose deleteFromCalendar; TYPE_UPDATE chooses updateCalendar, and
     * any other value returns an untouched ReturnMessage.
     */
    public static int TYPE_DELETE = 1;
    public static int TYPE_UPDATE = 0;
    private String TAG = CalendarSyncTask.class.getSimpleName();
    private List<Conference> conferences = new ArrayList<Conference>();
    private ItemCallback<ReturnMessage> callback;
    private boolean syncEnabled = false;
    private int eventType = 0;

    public CalendarSyncTask(List<Conference> conferences, boolean syncEnabled, int eventType, ItemCallback<ReturnMessage> callback) {
        this.conferences = conferences;
        this.callback = callback;
        this.eventType = eventType;
        this.syncEnabled = syncEnabled;
    }

    /**
     * 同步更新会议
     */
    private ReturnMessage updateCalendar() {
        // Stays the default message unless at least one item is added through the API while sync
        // is on and a calendar is bound; after that it is a success message.
        ReturnMessage ret = new ReturnMessage();
        for (Conference item : conferences) {
            if (item == null) {
                continue;
            }
            int joinPartCount = ConferenceManager2.getInstance().getPartNumber(SessionManager3.getInstance().getUserId(), item.parts);
            // A conference that is invalid for the current user, or whose part number for that
            // user is 2, is removed from the calendar and skipped, so it is neither added nor
            // modified.
            if (ConferenceManager2.getInstance().isConfInvalidFor(SessionManager3.getInstance().getUserId(), item) || joinPartCount == 2) {
                CalendarSync.deleteConferenceFromCalendar(MyApplication.getAppContext(), item.eventId);
                continue;
            }
            if (syncEnabled && CalendarSync.isCalendarBound()) {
                // This add runs before the source check below, so it applies to every remaining
                // conference whatever its eventSource.
                CalendarSync.addConferenceToCalendarByAPI(MyApplication.getAppContext(), item);
                ret = ReturnMessage.success();
            }
            // 只有来源为0，或来源为1且带有externalId的会议才写入日历
            if (item.eventSource != 0 &&
                    (item.eventSource != 1 || CollectionUtil.isEmptyText(item.externalId))) {
                continue;
            }
            CalendarSync.modifyConferenceFromCalendar(MyApplication.getAppContext(), item);
            LogUtil.info(TAG, "updateCalendar->conference.eventSource=%d,conference.externalId=%s", item.eventSource, item.externalId);
        }
        return ret;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        LogUtil.info(TAG, " doInBackground-> eventType=%d", eventType);
        ReturnMessage ret = new ReturnMessage();
        // An empty or null list ends early with errorCode -1, and that message still reaches the
        // callback.
        if (CollectionUtil.isEmpty(conferences)) {
            ret.errorCode = -1;
            return ret;
        }

        if (eventType == TYPE_DELETE) {
            return deleteFromCalendar();
        } else if (eventType == TYPE_UPDATE) {
            return updateCalendar();
        }
        return ret;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (conferences != null) {
            // This empties the same list the caller passed in, because the constructor keeps its
            // reference.
            conferences.clear();
            conferences = null;
        }
    }

    /**
     * 同步删除会议
     */
    private ReturnMessage deleteFromCalendar() {
        ReturnMessage ret = new ReturnMessage();
        for (Conference item : conferences) {
            if (item == null) {
                continue;
            }
            // Each non-null item is removed by eventId with no validity or source checks.
            CalendarSync.deleteConferenceFromCalendar(MyApplication.getAppContext(), item.eventId);
        }
        return ret;
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onItem(result);
        }
    }
}
