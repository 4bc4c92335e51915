/*
 * Exposes the meeting's subtitle and translation service. resetMeeting fetches that service, the
 * constructor throws unless both the meeting and the service are non-null, and each public method
 * then forwards to the service and returns its result.
 */
package com.cydelix.sdk.manager;

import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IQSSttService;
import com.tang.meetingsdk.utils.TangLogUtil;

public class SttManager implements IManager {
    /**
     * Non-null right after construction; a later resetMeeting can replace it with null and then
     * returns false.
     */
    private IQSSttService sttService;

    SttManager(IMeeting iMeeting) {
        if (!resetMeeting(null, iMeeting)) {
            throw new RuntimeException(SttManager.class.getName());
        }
    }

    @Override
    public boolean releaseOnQuit() {
        TangLogUtil.d("SttManager releaseOnQuit", true);
        return true;
    }

    @Override
    public boolean resetMeeting(IMeetingGroup iMeetingGroup, IMeeting iMeeting) {
        if (null == iMeeting) {
            return false;
        }
        sttService = iMeeting.GetSttService();
        // A meeting without a speech service counts as a failed reset, and in the constructor that
        // failure throws.
        return sttService != null;
    }

    public boolean startSubtitle(boolean autoTranslate) {
        return sttService.StartSubtitle(autoTranslate);
    }

    public boolean stopSubtitle() {
        return sttService.StopSubtitle();
    }

    public boolean startTranslate(String targetLang) {
        return sttService.StartTranslate(targetLang);
    }

    public boolean stopTranslate() {
        return sttService.StopTranslate();
    }

    public boolean updateSourceLang(String sourceLang) {
        return sttService.UpdateSourceLang(sourceLang);
    }

    @Override
    public boolean isMeetingGroupRelated() {
        return false;
    }

    @Override
    public boolean isMeetingRelated() {
        return true;
    }
}
