/*
 * A text view that runs a one-second countdown and shows the remaining time as hh:mm:ss or mm:ss
 * inside a localized template. On each tick it compares the remaining whole seconds with two
 * thresholds and notifies its listener. The free threshold fires at most once per MeetingContext
 * instance, through its hasShowFreeCountDown flag. The charge threshold fires whenever a tick
 * matches it. The thresholds and the listener are read when ticks arrive, not copied at start.
 */
package com.cydelix.tangmeeting.meeting;

import android.content.Context;
import android.os.CountDownTimer;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.R;

import java.util.Locale;

public class CountDownTextView extends AppCompatTextView {

    private static final String TAG = "CountDown";
    private CountDownTimer timer;

    public void setChargeCountdownSec(long chargeCountdownSec) {
        this.chargeCountdownSec = chargeCountdownSec;
    }

    private long chargeCountdownSec;
    private long freeConfCountdownMin;
    private OnCountDownListener listener;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }

    /**
     * Example: 3725 seconds gives 1 hour, (3725 - 3600) / 60 = 2 minutes and 3725 % 60 = 5
     * seconds, shown as 01:02:05; 125 seconds gives 02:05.
     */
    private void updateTime(long seconds) {
        LogUtil.i(TAG, "update time: " + seconds);
        String g = "", f = "", m = "", s = "";
        if (seconds >= 3600) {
            long gl = seconds / 60 / 60;
            long fl = (seconds - gl * 60 * 60) / 60;
            long ml = seconds % 60;
            g = String.format(Locale.getDefault(), "%02d", gl);
            f = String.format(Locale.getDefault(), "%02d", fl);
            m = String.format(Locale.getDefault(), "%02d", ml);
            s = g + ":" + f + ":" + m;
        } else {
            long fl = seconds / 60;
            long ml = seconds % 60;
            g = String.format(Locale.getDefault(), "%02d", fl);
            m = String.format(Locale.getDefault(), "%02d", ml);
            s = g + ":" + m;
        }

        setText(String.format(getContext().getString(R.string.gnet_free_meeting_time_left), s));
    }

    public void setFreeConfCountdownMin(long freeConfCountdownMin) {
        this.freeConfCountdownMin = freeConfCountdownMin;
    }

    public void startCountDown(final long millisInFuture) {
        // Restarting cancels the previous timer, so two timers never update the text at once.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so 59999 ms remaining counts as 59 seconds.
                long seconds = millisUntilFinished / 1000;
                updateTime(seconds);

                // The free threshold is checked first; if both thresholds are equal, only the free
                // callback fires.
                if (seconds == freeConfCountdownMin) {
                    LogUtil.i(TAG, "onFreeCountDown()");
                    // The shared flag limits this callback to one call until MeetingContext is
                    // released, even across restarts of the countdown.
                    if (listener != null && !MeetingContext.context().isHasShowFreeCountDown()) {
                        MeetingContext.context().setHasShowFreeCountDown(true);
                        listener.onFreeCountDown();
                    }
                } else if (seconds == chargeCountdownSec) {
                    LogUtil.i(TAG, "onCharCountDown()");
                    if (listener != null) {
                        listener.onCharCountDown();
                    }
                }
            }

            @Override
            public void onFinish() {
                LogUtil.i(TAG, "count down finished");
                // Shows 00:00 at the end regardless of what the last tick displayed.
                updateTime(0);
            }
        };
        timer.start();

        // 剩余时间一开始就不超过免费提醒阈值时，补发一次提醒
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: starting with 300000 ms and a free threshold of 600 gives 300 <= 600,
                // so the callback fires here after one second, since no tick can ever equal 600.
                if (!MeetingContext.context().isHasShowFreeCountDown() && millisInFuture / 1000 <= freeConfCountdownMin) {
                    if (listener != null) {
                        MeetingContext.context().setHasShowFreeCountDown(true);
                        listener.onFreeCountDown();
                    }
                }
            }
        }, 1000);
    }

    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    public interface OnCountDownListener {
        void onFreeCountDown();

        void onCharCountDown();
    }
}
