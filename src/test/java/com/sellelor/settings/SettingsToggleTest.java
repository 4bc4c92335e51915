package com.sellelor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.sellelor.settings.R;
import com.sellelor.settings.api.ISettingsProxy;
import com.sellelor.settings.bean.ConfigData;
import com.sellelor.settings.bean.base.SettingItem;
import com.sellelor.settings.bean.setting.meeting.MeetingAudio;
import com.sellelor.settings.ui.SettingsActivity;
import com.sellelor.settings.ui.SettingsViewModel;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import okhttp3.Interceptor;
import stubserver.StubServer;
import stubserver.routes.SettingsInteractContactRoutes;

/** The settings screen's view model against the stand-in settings service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsToggleTest {
    private StubServer server;
    /** Whether the account has hardware video and MCU meetings (the meeting info's switches). */
    private boolean hardware;

    /** What the host app tells the settings module (a signed-in user, where its settings live). */
    private class Account implements ISettingsProxy {
        private final int userId;

        Account(int userId) {
            this.userId = userId;
        }

        @Override public boolean isLogined() { return true; }
        @Override public boolean isFreeAccount() { return false; }
        @Override public boolean isSelfMaster() { return false; }
        @Override public String getSessionId() { return "session-" + userId; }
        @Override public int getUserId() { return userId; }
        @Override public String getSettingApiUrl() { return server.baseUrl() + "/"; }
        @Override public Interceptor getHeaderInterceptor() { return chain -> chain.proceed(chain.request()); }
        @Override public Interceptor getSessionTimeoutInterceptor() { return chain -> chain.proceed(chain.request()); }
        @Override public void onMeetingStatus(int state) { ISettingsProxy.DefaultImpls.onMeetingStatus(this, state); }
        @Override public void setVideoDisplayMode(int value) { ISettingsProxy.DefaultImpls.setVideoDisplayMode(this, value); }
        @Override public boolean isConferenceCreated() { return false; }
        @Override public boolean enableMeetingJoin() { return true; }
        @Override public boolean enableMeetingOrder() { return true; }
        @Override public boolean enableMeetingMcu() { return hardware; }
        @Override public boolean enableCommonSetting() { return true; }
        @Override public boolean enableHardwareVideo() { return hardware; }
        @Override public String getMeetingSettings() { return ""; }
        @Override public void dispatchSyncConfigChanged(String confSet, String newConfSet, String changeSet) { }
        @Override public void onSettingsUpdated() { }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    private static JsonObject status(String v, boolean locked) {
        JsonObject s = new JsonObject();
        s.addProperty("v", v);
        s.addProperty("l", locked);
        return s;
    }

    private void signIn(int userId, JsonObject conferenceset) throws InterruptedException {
        SettingsInteractContactRoutes.settingsOf(userId).add("conferenceset", conferenceset);
        Boolean[] loaded = {null};
        SettingsApi.INSTANCE.init(RuntimeEnvironment.getApplication(), new Account(userId), (ok, config) -> {
            loaded[0] = ok;
            return Unit.INSTANCE;
        });
        waitFor("settings loaded", () -> loaded[0] != null);
        assertTrue(loaded[0]);
    }

    /** The settings screen, then the group tapped there: the window of the screen it opens. */
    private static View openGroup(int name) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(StubLogin.tapText(settings.getWindow().getDecorView(), settings.getString(name)));
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(settings).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
    }

    private static String serverValue(int userId, String key) {
        return SettingsInteractContactRoutes.settingsOf(userId).getAsJsonObject("conferenceset").getAsJsonObject(key).get("v").getAsString();
    }

    /** Switching "mute on entry" on in the meeting audio settings reaches the server and stays in the local copy. */
    @Test
    public void switchingASettingOnIsKept() throws Exception {
        JsonObject set = new JsonObject();
        set.add("confMute", status("0", false));
        signIn(7, set);

        SettingsViewModel screen = new SettingsViewModel();
        MeetingAudio audio = new MeetingAudio();
        screen.setCurrentConfSetting(audio);
        SettingItem mute = audio.getSettings().get(0);
        assertEquals("confMute", mute.getKey());
        assertFalse(mute.isChecked());

        mute.setChecked(true);
        screen.applyConfChanges(mute);

        waitFor("the server keeps it", () -> "1".equals(serverValue(7, "confMute")));
        waitFor("the local copy keeps it", () -> {
            ConfigData config = SettingsApi.INSTANCE.getConfig(new String[]{"conferenceset"});
            return config != null && "1".equals(config.getConferenceset().getConfMute().getV());
        });
        MeetingAudio reopened = new MeetingAudio();
        screen.setCurrentConfSetting(reopened);
        assertTrue(reopened.getSettings().get(0).isChecked());
    }

    /** A setting the administrator locked is shown as not clickable, and the server refuses a change to it. */
    @Test
    public void aLockedSettingIsNotChanged() throws Exception {
        JsonObject set = new JsonObject();
        set.add("confMute", status("0", true));
        signIn(8, set);

        SettingsViewModel screen = new SettingsViewModel();
        MeetingAudio audio = new MeetingAudio();
        screen.setCurrentConfSetting(audio);
        SettingItem mute = audio.getSettings().get(0);
        assertTrue(mute.getDisableClick());

        mute.setChecked(true);
        screen.applyConfChanges(mute);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", serverValue(8, "confMute"));
        assertEquals("0", SettingsApi.INSTANCE.getConfig(new String[]{"conferenceset"}).getConferenceset().getConfMute().getV());
    }

    /** With hardware video and MCU meetings, the invitations list their meeting info once, and ticking "Box" there reaches the server. */
    @Test
    public void tickingTheBoxInTheInvitationInfoIsKept() throws Exception {
        hardware = true;
        JsonObject set = new JsonObject();
        set.add("meetingInfoShowScope", status("1", false));
        signIn(9, set);

        View invite = openGroup(R.string.gnet_setting_invite_notification);
        String info = RuntimeEnvironment.getApplication().getString(R.string.gnet_setting_invite_info);
        assertEquals(1, Collections.frequency(Arrays.asList(StubLogin.texts(invite).split("\n")), info));
        assertTrue(StubLogin.tapText(invite, "Box"));
        waitFor("the server keeps it", () -> "1,2".equals(serverValue(9, "meetingInfoShowScope")));
    }

    /** A video quality the server leaves empty opens the video settings at standard definition. */
    @Test
    public void anEmptyVideoQualityShowsStandardDefinition() throws Exception {
        JsonObject set = new JsonObject();
        set.add("videoStandardSet", status("", false));
        signIn(10, set);

        View video = openGroup(R.string.gnet_setting_video);
        String sd = RuntimeEnvironment.getApplication().getString(R.string.gnet_setting_video_definition_sd);
        assertTrue(Arrays.asList(StubLogin.texts(video).split("\n")).contains(sd));
    }
}
