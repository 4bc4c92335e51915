/*
 * Holds the View and Presenter interfaces of the scan screen. Both are package-private, so only
 * this package can implement them. The presenter connects to a box by account or box ID, checks
 * account status and unbinds. The view receives the outcomes as dialogs, messages and navigation
 * calls.
 */
package com.sellelor.sdk.control.scan;

import com.sellelor.sdk.control.core.base.BaseView;
import com.sellelor.sdk.control.core.base.IPresenter;

public class ScanContract {

    /**
     * Extending BaseView<Presenter> ties the view to this contract's presenter type.
     */
    interface View extends BaseView<Presenter> {

        void showMainActivity();

        void showQsAlertMessage(String title, String msg);

        /**
         * Failure reports pair a numeric result with a code string, and finishView takes the same
         * pair.
         */
        void showEnterConferenceFailed(long ret, String qsCode);

        void showErrorMessage(String dialogTitle);

        void boxAccountStatus(boolean bBoxStatus);

        void showBindStatus(long result);

        void cancelDialog();

        void finishView(long ret, String qsCode);

        void showDialog();

        void invalidNetwork();

        void showBDevGetServerListFailed();

        void boxHadUsed();

        void showArrearsDisable();
    }

    /**
     * Through IPresenter, the presenter also takes on that interface's members in addition to the
     * box operations declared here.
     */
    interface Presenter extends IPresenter{

        void unBindFromBox();

        void connectBox(String account, boolean isQRConnet);

        boolean checkBoxAccountStatus(String account);

        boolean getRemoteControl();

        void connectBoxWitchBoxID(String account, boolean isQRConnet);

        boolean isConferenceDataReady();

        boolean getIgnorePcodeCompere();

        boolean getIgnorePcodeAttendee();
    }
}
