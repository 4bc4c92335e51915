/*
 * Receives the outcome of CalendarClient.login: success, a mapped error, or a no-op when already
 * logged in.
 */
package app.calendar;

import com.sellelor.sdkalone.entity.UCCalendarError;

public interface LoginCallback {

    void onSuccess();

    void onError(UCCalendarError errorCode);

    void onNoop();
}
