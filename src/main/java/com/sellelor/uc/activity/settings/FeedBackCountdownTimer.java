/*
 * Shows a slow-upload notice for feedback: FeedBackUploadCallback starts this timer when the
 * upload begins and cancels it on success or failure, so onFinish runs only if the upload outlasts
 * millisInFuture.
 */
package com.sellelor.uc.activity.settings;

import android.os.CountDownTimer;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DensityUtil2;

class FeedBackCountdownTimer extends CountDownTimer {

    final FeedBackActivity activity;

    FeedBackCountdownTimer(FeedBackActivity feedBackActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = feedBackActivity;
    }

    /**
     * @see CountDownTimer#onFinish()
     **/
    @Override
    public void onFinish() {
        if (activity.topStatusLayout.getLayoutParams() != null) {
            // Grows the status bar to 64 dp, converted to pixels, so the slow-loading text fits.
            activity.topStatusLayout.getLayoutParams().height = DensityUtil2.dpToPx(64);
        }
        activity.submitTimeoutView.setText(R.string.uc_submit_loading_slow);
    }

    /**
     * @see CountDownTimer#onTick(long)
     **/
    @Override
    public void onTick(long millisUntilFinished) {
    }

}
