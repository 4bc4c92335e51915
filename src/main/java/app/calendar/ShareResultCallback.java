/*
 * Receives the ConferenceInfo, with its share link, built by CalendarManager.fetchShareLink.
 */
package app.calendar;

import com.sellelor.sdkalone.entity.ConferenceInfo;

public interface ShareResultCallback {

    void onResult(ConferenceInfo info);
}
