/*
 * Queries a conference summary in the background by the request's event and conference ids. Then,
 * on the main thread, it hands the Conference to CalendarManager.shareConference with the
 * request's share id.
 */
package app.calendar;

import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.sdkalone.entity.ConferenceInfo;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.biz.conf.Conference;

final class ConferenceFetchTask extends AsyncTask<Void, Void, ReturnMessage> {

    final ConferenceInfo request;
    final Context context;
    final ShareResultCallback callback;

    ConferenceFetchTask(ConferenceInfo request, Context context, ShareResultCallback callback) {
        this.request = request;
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... voids) {
      return SessionManager2.getInstance()
            .queryConfSummary(this.request.eventId.longValue(), this.request.confId.longValue());
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (result != null && result.isSuccess() && result.body != null) {
            Conference conference = (Conference) result.body;
            // The result is dropped unless its event id matches the request, so failures and
            // mismatches never reach the callback.
            if (conference.eventId == this.request.eventId.longValue()) {
                CalendarManager.shareConference(this.context, conference, this.request.shareId.intValue(), callback);
            }
        }
    }
}
