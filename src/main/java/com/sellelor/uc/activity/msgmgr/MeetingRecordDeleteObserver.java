/*
 * Reports the outcome of a meeting record delete stream with a toast; only completion closes the
 * activity, so after a failure the user stays on the record screen.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;

import io.reactivex.observers.DisposableObserver;

class MeetingRecordDeleteObserver extends DisposableObserver<Integer> {
    final MeetingRecordActivity activity;

    MeetingRecordDeleteObserver(MeetingRecordActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onNext(Integer meetingId) {

    }

    @Override
    public void onError(Throwable t) {
        DialogUtil2.showToast(activity.getString(R.string.meeting_record_delete_failure), true);
    }

    @Override
    public void onComplete() {
        DialogUtil2.showToast(activity.getString(R.string.meeting_record_delete_succes), true);
        activity.finish();
    }
}
