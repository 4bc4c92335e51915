package com.sellelor.uc.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.sellelor.imlib.thrift.PresenceType;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;
import stubserver.routes.P13Routes;

/** The settings screens a signed-in user reaches from the profile (MeInfoActivity). */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void profileShowsTheSignedInUser() throws Exception {
        server = P13TestLogin.signIn();
        MeInfoActivity me = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        String name = ((TextView) me.findViewById(R.id.me_name_tv)).getText().toString();
        assertFalse(name.isEmpty());
    }

    @Test
    public void passwordChangeReachesTheServer() throws Exception {
        server = P13TestLogin.signIn();
        PwdModifyActivity screen = Robolectric.buildActivity(PwdModifyActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.old_pwd_ev)).setText(P13TestLogin.PASSWORD);
        ((EditText) screen.findViewById(R.id.new_pwd_ev)).setText("Newer-456");
        ((EditText) screen.findViewById(R.id.again_pwd_ev)).setText("Newer-456");
        screen.findViewById(R.id.common_complete_btn).performClick();
        settle();
        assertEquals(0, SessionManager2.getInstance().login(P13TestLogin.ACCOUNT, "Newer-456", server.baseUrl(), 0, false).errorCode);
    }

    @Test
    public void messageNoticeSoundSwitchIsKept() throws Exception {
        server = P13TestLogin.signIn();
        MsgNoticeOptionsActivity screen = Robolectric.buildActivity(MsgNoticeOptionsActivity.class).setup().get();
        Switch sound = screen.findViewById(R.id.switch_voice);
        boolean before = sound.isChecked();
        sound.performClick();
        settle();
        assertEquals(!before, SessionManager2.getInstance().getBoolean("msgnotice_sound_switch"));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        File cache = new File(Constants2.dataDirPath + "cache/");
        cache.mkdirs();
        File junk = new File(cache, "junk.bin");
        assertTrue(junk.createNewFile() || junk.exists());
        ClearLocalCacheActivity screen = Robolectric.buildActivity(ClearLocalCacheActivity.class).setup().get();
        screen.findViewById(R.id.clear_cache_btn).performClick();
        settle();
        assertFalse(junk.exists());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutGnetActivity about = Robolectric.buildActivity(AboutGnetActivity.class).setup().get();
        String version = about.getString(R.string.app_version);
        assertTrue(((TextView) about.findViewById(R.id.version_number)).getText().toString().contains(version));
    }

    @Test
    public void autoReplyTextIsSavedOnTheServer() throws Exception {
        server = P13TestLogin.signIn();
        AutoReplyActivity screen = Robolectric.buildActivity(AutoReplyActivity.class,
                new Intent().putExtra("extra_data", "")).setup().get();
        screen.findViewById(R.id.common_option_tv).performClick();
        ((EditText) screen.findViewById(R.id.auto_reply_edt)).setText("Back at nine");
        screen.findViewById(R.id.common_option_tv).performClick();
        settle();
        assertEquals("Back at nine",
                P13Routes.account(P13TestLogin.ACCOUNT).settings("general").get("auto_response_message").getAsString());
        assertEquals("Back at nine", shadowOf(screen).getResultIntent().getStringExtra("extra_data"));
    }

    @Test
    public void userStatusBusyIsSetOnTheServer() throws Exception {
        server = P13TestLogin.signIn();
        UserStatusActivity screen = Robolectric.buildActivity(UserStatusActivity.class,
                new Intent().putExtra("extra_data", PresenceType.Online)).setup().get();
        screen.findViewById(R.id.busy_rl).performClick();
        settle();
        assertEquals(PresenceType.Busy.getValue(), P13Routes.account(P13TestLogin.ACCOUNT).presence());
    }
}
