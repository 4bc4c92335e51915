/*
 * Process-wide singleton that stores the meeting's participant count and, through oneUserInvite,
 * can show OneUserInviteDialog on the current activity. A count above one, or a call to release(),
 * removes any pending oneUserInvite callback from handler. checkMarket only forwards to
 * MeetingContext's getSecondaryData.
 */
package com.cydelix.tangmeeting.market;

import android.os.Handler;

import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.meeting.MeetingContext;
import com.cydelix.tangmeeting.util.ActivityManager;

public class MarketService {
    private static String TAG = "MarketService";
    private static MarketService instance;

    private int userNumber = 1;
    private Handler handler;

    private MarketService() {
    }

    /**
     * Double-checked locking: the class lock is taken only while instance is still null, and the
     * second check stops two threads from each creating an instance.
     */
    public static MarketService getInstance() {
        if (null == instance) {
            synchronized (MarketService.class) {
                if (null == instance) {
                    instance = new MarketService();
                }
            }
        }

        return instance;
    }

    private void showOneUserInviteAlert() {
        // Without a current activity there is nothing to attach the dialog to, so the invite is
        // skipped.
        if (ActivityManager.getInstance().getCurrentActivity() != null) {
            new OneUserInviteDialog(ActivityManager.getInstance().getCurrentActivity()).show();
        }
    }

    private Runnable oneUserInvite = new Runnable() {
        @Override
        public void run() {
            showOneUserInviteAlert();
        }
    };

    public void onUserNumberChanged(int userNumber) {
        this.userNumber = userNumber;
        // Counts of 0 or 1 only store the value; e.g. going from 1 to 3 users cancels the pending
        // invite.
        if (userNumber > 1) {
            LogUtil.i(TAG, " user number > 1, cancel one user invite");
            cancelOneUserInvite();
        }
    }

    public void checkMarket() {
        MeetingContext.context().getSecondaryData();
    }

    private void cancelOneUserInvite() {
        // When handler is null there is nothing to cancel.
        if (handler != null) {
            handler.removeCallbacks(oneUserInvite);
        }
    }

    public void release() {
        cancelOneUserInvite();
    }
}
