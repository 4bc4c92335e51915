/*
 * Loads a conference summary in the background, then starts the forward flow through
 * CalendarManager.forwardConference on the main thread, and only when the returned event id
 * matches the request. A recurring conference first shows a list dialog, so the user can forward
 * this occurrence (recMode 1) or the whole series (recMode 0). A non-recurring conference is
 * forwarded at once with recMode 0.
 */
package app.calendar;

import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.sdkalone.entity.ConferenceInfo;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.conf.Conference;

import java.util.ArrayList;
import java.util.List;

final class PeriodicForwardTask extends AsyncTask<Void, Void, ReturnMessage> {

    final ConferenceInfo request;
    final Context context;

    PeriodicForwardTask(ConferenceInfo request, Context context) {
        this.request = request;
        this.context = context;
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
            if (conference.eventId == this.request.eventId.longValue()) {
                if (conference.isRecurrent) {
                    final List<Integer> operationList = new ArrayList<>();
                    // A hidden recurring conference gets only the forward-all and cancel items.
                    if (!conference.isHidden) {
                        operationList.add(Integer.valueOf(R.string.conf_period_forword_this));
                    }
                    operationList.add(Integer.valueOf(R.string.conf_period_forword_all));
                    operationList.add(Integer.valueOf(R.string.msg_cancel_menu_title));
                    DialogUtil2.showListDialog(context.getString(R.string.conf_period_edit_title),
                        operationList, context, (dialog, which) -> {
                            if (which == R.string.conf_period_forword_this) {
                                CalendarManager.forwardConference(context, conference, request.shareId.intValue(), 1);
                            } else {
                                if (which == R.string.conf_period_forword_all) {
                                    CalendarManager.forwardConference(context, conference, request.shareId.intValue(), 0);
                                }
                            }
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }, true);
                } else {

                    CalendarManager.forwardConference(context, conference, request.shareId.intValue(), 0);
                }
            }
        }
    }

}
