package com.sellelor.uc.activity.conf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once a new conference is saved and the first-conference support page (if any) is opened:
 * closes the progress dialog and the scheduling screen.
 */
class ConfCreatedCallback implements Function0<Unit> {
    final AddConferenceActivity.ConferenceSubmitTask task;

    ConfCreatedCallback(AddConferenceActivity.ConferenceSubmitTask task) {
        this.task = task;
    }

    @Override
    public Unit invoke() {
        if (task.progressDialog != null) {
            task.progressDialog.dismiss();
            task.progressDialog = null;
        }
        task.activity.finish();
        return Unit.INSTANCE;
    }
}
