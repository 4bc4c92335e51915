package com.sellelor.sdk.control.main.audio;

import com.sellelor.sdk.control.core.base.BaseView;
import com.sellelor.sdk.control.core.base.IPresenter;

/** MVP contract of the area-code picker (written from its view and presenter). */
public interface AreaCodeContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends IPresenter {
        /** The user picked this area code. */
        void selectedAreaCode(String areaCode, String name);
    }
}
