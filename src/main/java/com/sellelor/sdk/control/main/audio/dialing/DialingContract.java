package com.sellelor.sdk.control.main.audio.dialing;

import com.sellelor.sdk.control.core.base.BaseView;
import com.sellelor.sdk.control.core.base.IPresenter;

/** MVP contract of the dial-out screen (written from its view and presenter). */
public interface DialingContract {
    interface View extends BaseView<Presenter> {
        /** Shows the wait dialog while the box calls out. */
        void showQsDialog();

        void cancelQsDialog();
    }

    interface Presenter extends IPresenter {
    }
}
