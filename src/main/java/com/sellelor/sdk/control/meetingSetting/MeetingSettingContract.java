/*
 * Defines the two sides of the meeting settings screen. The presenter sends box commands, and most
 * of them return only whether the command could be issued. The view receives their later results
 * and the box events.
 */
package com.sellelor.sdk.control.meetingSetting;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.sellelor.sdk.control.core.base.BaseView;
import com.sellelor.sdk.control.core.base.IPresenter;

public interface MeetingSettingContract {
    interface Presenter extends IPresenter {
        int uploadLocalLog(boolean autoExit);
        boolean playTestTone();
        boolean startPlayRecord();
        boolean stopPlayRecord();
        boolean transFromPreview(long lAppID);
        boolean switchResolution(int iResolution);
        boolean queryBoxConfigInfo();
        boolean queryRecentUploadBoxLog();
        CBoxConfigInfo getBoxConfigInfo();
    }

    interface View extends BaseView<Presenter> {
        /**
         * Receives the box event code that reported the switch outcome, 4 or 5, not a resolution
         * value.
         */
        void switchResolutionResult(long lResult);
        void recentUploadBoxState(long state);
        void updateBoxConfigInfo(CBoxConfigInfo boxConfigInfo);
        void cameraAbnormal();
        void finishPlayRecord();
    }
}
