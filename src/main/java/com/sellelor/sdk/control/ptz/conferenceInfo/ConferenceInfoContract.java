/*
 * Defines both sides of the conference info screen: the view takes meeting details,
 * attendee-change notices, loading dialog and alert calls, and the presenter supplies the master
 * user ID and fetches meeting info by conference ID.
 */
package com.sellelor.sdk.control.ptz.conferenceInfo;

import com.sellelor.sdk.control.core.base.BaseView;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.cydelix.tangnetwork.callbackBean.CbMeetingInfo;

public interface ConferenceInfoContract {
    interface ConferenceInfoView extends BaseView<IConferenceInfoPresenter> {
        void attendeeListUpdate();
        void showMeetingInfo(CbMeetingInfo cbMeetingInfo);
        void showDialog();
        void cancelDialog();
        void showQsAlertMessage(String title, String msg);
    }

    interface IConferenceInfoPresenter extends IPresenter {
        long getMasterUserID();
        void getMeetingInfo(long conferenceId);
    }
}
