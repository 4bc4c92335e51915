/*
 * Callback for the tauth share UI. Its complete, error and cancel handlers all do nothing, so
 * share results never reach the activity it holds.
 */
package com.sellelor.uc.activity.conf;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ConferenceShareListener
        implements IUiListener
{
    final ConferenceMsgActivity activity;

    ConferenceShareListener(ConferenceMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response)
    {
    }

    @Override
    public void onError(UiError e)
    {
    }

    @Override
    public void onCancel()
    {
    }
}
