package com.cydelix.meeting.team.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.cydelix.meeting.team.bean.TeamTimeParam;
import com.cydelix.tangmeeting.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The team discussion's count-down: time left from the team's start, the end warning, an early end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeamCountDownViewTest {

    private final List<String> events = new ArrayList<>();

    private TeamCountDownView attach(TeamTimeParam param) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TeamCountDownView view = new TeamCountDownView(activity);
        view.setTimeSetting(param);
        view.setTimerPointCallback(new TeamCountDownView.OnTimePointCallback() {
            @Override public void onNotifyEnd() { events.add("notify"); }
            @Override public void onFinish(boolean isManual) { events.add("finish manual=" + isManual); }
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static String shown(TeamCountDownView view) {
        return ((TextView) view.findViewById(R.id.meeting_timer_tv)).getText().toString();
    }

    @Test
    public void showsTheTimeLeftAndWarnsAtTheNotifyMinute() {
        // 30 minutes, started 24 minutes ago: 6 minutes left, the warning comes at 5 minutes left
        TeamCountDownView view = attach(new TeamTimeParam(0L, 24 * 60_000L, 60L, 30L, 5L));
        assertEquals("00:06:00", shown(view));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("00:04:59", shown(view));
        assertEquals("notify", events.get(0));
    }

    @Test
    public void theWarningComesOnceThroughTheNotifyMinute() {
        // 3 minutes left, the warning at 2 minutes left: the whole minute from 2:59 down to 2:00 passes
        attach(new TeamTimeParam(0L, 27 * 60_000L, 60L, 30L, 2L));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(List.of("notify"), events);
    }

    @Test
    public void anEarlyEndCountsDownItsOwnTimeAndEndsAsManual() {
        TeamCountDownView view = attach(new TeamTimeParam(0L, 0L, 60L, 30L, 5L));
        view.startTeamEndCountDown(60);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:01:00", shown(view));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("finish manual=true", events.get(events.size() - 1));

        view.stopTimer();
        assertEquals("00:00:00", shown(view));
    }
}
