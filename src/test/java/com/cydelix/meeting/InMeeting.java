package com.cydelix.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.cydelix.TangSdkApp;
import com.cydelix.join.ui.JoinMeetingActivity;
import com.cydelix.meeting.dialog.ToolModel;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.ready.ui.ReadyMeetingActivity;
import com.cydelix.sdk.MeetingReq;
import com.cydelix.sdk.TangInterface;
import com.cydelix.sdk.device.VideoDeviceManager;
import com.cydelix.tangmeeting.R;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.meetingsdk;
import com.sellelor.common.utils.file.FileManager;
import com.sellelor.skin.SkinManager;
import com.sellelor.uc.activity.login.StubLogin;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDisplayManager;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.routes.MeetingCoreRoutes;

/**
 * Gets a test into a meeting the way JoinMeetingFlowTest does: the meeting SDK set up as the app's
 * start does, the code and name given to TangInterface.joinConference, the ready and join screens
 * run, and the meeting screen the join screen opens is built.
 */
public final class InMeeting {

    private InMeeting() {
    }

    /** Sets the SDK up on a phone with a display and a front camera (the start's server setup gave it its hosts). */
    public static Application setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, new Display.Mode(1, 1080, 1920, 60f));
        // a phone with a front camera
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        SkinManager.INSTANCE.init(app);
        FileManager.INSTANCE.init(app);
        TangSdkApp.INSTANCE.setLogPath(app.getFilesDir().getAbsolutePath() + "/logs");
        TangSdkApp.INSTANCE.setFsEnable(false);
        TangSdkApp.INSTANCE.initSdk(app, null, false);
        return app;
    }

    /** Runs the main looper until the activity starts another one (network answers come on other threads). */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    /** The conference the last {@link #enter} booked. */
    public static MeetingCoreRoutes.Conference conference;

    /** The meeting screen the last {@link #enter} built, to take it through its lifecycle. */
    public static ActivityController<InMeetingActivity> screen;

    /** The user id of the booked meetings' host, Ann. */
    public static final long HOST = 7L;

    /** Books a meeting with the code, joins it under the name and returns the meeting screen. */
    public static InMeetingActivity enter(Application app, String code, String name) throws InterruptedException {
        return enter(app, code, name, null);
    }

    /** As {@link #enter(Application, String, String)}, signed in as the user id (the host's: the host joins). */
    public static InMeetingActivity enter(Application app, String code, String name, String userId) throws InterruptedException {
        conference = MeetingCoreRoutes.addConference(code, "Weekly", HOST, "Ann");
        Intent toMeeting = nextStarted(join(app, code, name, userId));
        assertEquals(InMeetingActivity.class.getName(), toMeeting.getComponent().getClassName());
        screen = Robolectric.buildActivity(InMeetingActivity.class, toMeeting).setup();
        InMeetingActivity meeting = screen.get();
        idle();
        return meeting;
    }

    /** Joins the booked meeting's code under the name through the ready and join screens; returns the join screen, confirmed. */
    public static JoinMeetingActivity join(Application app, String code, String name, String userId) throws InterruptedException {
        MeetingReq req = new MeetingReq();
        req.setPcode(code);
        req.setName(name);
        req.setUserId(userId);
        TangInterface.INSTANCE.joinConference(app, req, r -> { });
        Intent toReady = shadowOf(app).getNextStartedActivity();
        ReadyMeetingActivity ready = Robolectric.buildActivity(ReadyMeetingActivity.class, toReady).setup().get();
        Intent toJoin = nextStarted(ready);
        JoinMeetingActivity joining = Robolectric.buildActivity(JoinMeetingActivity.class, toJoin).setup().get();
        idle();
        tapText(joining, "Join meeting");
        return joining;
    }

    /** Leaves the meeting the way the exit button does, so the next test joins afresh. */
    public static void leave() {
        TangInterface.INSTANCE.exitConference(false);
        idle();
        // the SDK keeps the device's camera list for the process; the next test's device has none
        try {
            Field cameras = VideoDeviceManager.class.getDeclaredField("videoDevices");
            cameras.setAccessible(true);
            cameras.set(VideoDeviceManager.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Another participant joins the same conference from a device of their own (an engine group of its own). */
    public static IMeetingGroup joinOther(String name) {
        IMeetingGroup other = meetingsdk.CreateMeetingGroup(null, null);
        other.JoinMeeting("{\"conferenceId\": " + conference.tempConferenceId + ", \"userName\": \"" + name + "\"}");
        idle();
        return other;
    }

    /** Opens the tool bar's "more" sheet and taps the entry of the menu type (ToolMoreDialog.MenuType), among everyone's or the host's, by its word. */
    public static void moreMenu(InMeetingActivity meeting, int type) {
        tapText(meeting, meeting.getString(R.string.gnet_toolbar_txt_more));
        for (int id : new int[] {R.id.toolbar_more_gv, R.id.host_grid}) {
            GridView grid = meeting.getWindow().getDecorView().findViewById(id);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (((ToolModel) grid.getAdapter().getItem(i)).getType() == type) {
                    assertTrue("the more sheet's entry is not drawn", StubLogin.tapText(meeting.getWindow().getDecorView(), ((ToolModel) grid.getAdapter().getItem(i)).getTxt()));
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no entry " + type + " in the more sheet");
    }

    /** Taps the word drawn on the screen as a finger does (StubLogin.tapText), then runs what is due. */
    public static void tapText(Activity screen, String text) {
        assertTrue("nothing drawn shows '" + text + "' to tap",
                StubLogin.tapText(screen.getWindow().getDecorView(), text));
        idle();
    }

    /** As {@link #tapText}, for a control drawn with the picture. */
    public static void tapPicture(Activity screen, int drawable) {
        assertTrue("nothing drawn shows the picture to tap", StubLogin.tapPicture(screen.getWindow().getDecorView(), drawable));
        idle();
    }

    /** As {@link #tapText}, for a control drawn with the bitmap (a picture made at run time, as an asset's). */
    public static void tapPicture(Activity screen, android.graphics.Bitmap picture) {
        assertTrue("nothing drawn shows the picture to tap", StubLogin.tapPicture(screen.getWindow().getDecorView(), picture));
        idle();
    }

    /** Whether the text reads (4.5:1 or more) on its translucent background, whatever lies under it (white at worst). */
    public static boolean readable(android.widget.TextView text) {
        int shown = androidx.core.graphics.ColorUtils.compositeColors(
                ((android.graphics.drawable.ColorDrawable) text.getBackground()).getColor(), android.graphics.Color.WHITE);
        return androidx.core.graphics.ColorUtils.calculateContrast(text.getCurrentTextColor(), shown) >= 4.5;
    }

    /**
     * Whether the text (its hint while it is empty) reads against the background drawn under it within the view
     * given: a contrast of 4.5 to 1 or more (pictures as the device decodes them: GraphicsMode NATIVE).
     */
    public static boolean readable(View on, TextView text) {
        int under = Color.TRANSPARENT;
        for (View v = text; under == Color.TRANSPARENT && v != null; v = v == on ? null : (View) v.getParent()) {
            if (v.getBackground() != null) {
                Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                Drawable background = v.getBackground().getConstantState().newDrawable();
                background.setBounds(0, 0, 1, 1);
                background.draw(new Canvas(pixel));
                under = Color.alpha(pixel.getPixel(0, 0)) == 255 ? pixel.getPixel(0, 0) : Color.TRANSPARENT;
            }
        }
        return under != Color.TRANSPARENT && ColorUtils.calculateContrast(text.length() > 0
                ? text.getCurrentTextColor() : text.getCurrentHintTextColor(), under) >= 4.5;
    }

    /** Runs what is due on the main looper, a second later (the tool bar ignores a repeat tap within its interval). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
