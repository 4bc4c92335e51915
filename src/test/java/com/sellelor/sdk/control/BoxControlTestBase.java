package com.sellelor.sdk.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.FenteFen.RemoteControllerModel.CModelCreator;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModel;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.scan.CaptureActivity;
import com.sellelor.sdk.control.scan.InputBoxIDConnectActivity;
import com.sellelor.sdk.control.sdk.PrivateBaseUrl;
import com.sellelor.sdk.control.sdk.QSRemoteControlCreator;
import com.sellelor.sdk.control.sdk.QSRemoteControlSDKConstants;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.routes.ConferenceRoutes;
import stubserver.routes.AccountRoutes;
import stubserver.routes.MeetServiceRoutes;

/**
 * The box control as a user reaches it: the program started and pointed at the stand-in server, a host signed in
 * through the login screen, the Meetings tab's conference, its Start and "Meeting box" (CloudConfPopupWindow, which
 * starts the remote-control SDK with the box service the setting uc_box_server_key names), the scanner's box-id
 * picture, the box id typed and Connect. The relay knows one meeting-room box "GN3288BOXABC1234" whose meeting has
 * three participants.
 */
public abstract class BoxControlTestBase {
    protected static final String BOX_ID = "GN3288BOXABC1234";
    private static final String ACCOUNT = "boxhost@example.com";
    private static final String PASSWORD = "Secret-123";
    private static final String TITLE = "Room sync";
    /** The box SDK starts once a process and keeps the addresses of that start: the first test's server. */
    private static String boxServer;
    protected StubServer server;
    protected MeetServiceRoutes.Box box;

    @Before
    public void startServer() throws Exception {
        server = StubLogin.startServer();
        Constants2.setClusterServerUrl(server.baseUrl());
        if (boxServer == null) {
            boxServer = server.baseUrl();
        }
        ConfigManager.getInstance().setString("uc_box_server_key", boxServer);
        MeetServiceRoutes.BOXES.clear();
        box = MeetServiceRoutes.addBox(BOX_ID).addParticipant(1001, "Room 5", 4, 1).addParticipant(1002, "Alice", 1, 1)
                .addParticipant(1003, "Bob", 1, 4).show(1002, 1);
        resetModel();
    }

    @After
    public void unbind() {
        IRemoteControllerModel model = CModelCreator.getRCModel();
        if (model != null && model.isBindedToBox()) {
            model.unBindFromBox(0);
        }
        idle();
    }

    /** The box model is one per process: start each test from an unbound, stopped model without listeners. */
    public static void resetModel() {
        IRemoteControllerModel model = CModelCreator.getRCModel();
        if (model != null) {
            model.unBindFromBox(0);
            model.stopModel();
            ((com.FenteFen.QSShareDefinition.CommonBase.CListenerWrapper<?>) model).unRegisterAllListener();
        }
    }

    /**
     * Signs the host in, opens the conference from the Meetings tab, taps Start and "Meeting box", and on the scanner
     * the box-id picture: answers the box-id screen the user sees.
     */
    protected InputBoxIDConnectActivity openBoxIdScreen() {
        int host = AccountRoutes.addAccount(ACCOUNT, PASSWORD);
        ConferenceRoutes.clear();
        long eventId = ConferenceRoutes.addConference(host, TITLE, System.currentTimeMillis() / 1000L + 7200, 60);
        for (com.google.gson.JsonObject conf : ConferenceRoutes.conferences()) {
            if (conf.get("eventId").getAsLong() == eventId) {
                conf.addProperty("isGnet", 1);
                conf.addProperty("allowBox", 1); // meeting boxes may join it
            }
        }
        MainActivity main = StubLogin.logIn(ACCOUNT, PASSWORD);
        StubLogin.openTab(main, com.sellelor.uc.R.string.home_conference_label);
        shadowOf(main).getNextStartedActivity(); // the calendar's first-use guide
        Activity calendar = (Activity) StubLogin.tabView(main, com.sellelor.uc.R.id.add_conference_btn).getContext();
        View root = calendar.getWindow().getDecorView();
        assertTrue("no " + TITLE + " in the calendar", StubLogin.waitFor(() -> StubLogin.tapText(root, TITLE)));
        Activity details = next(calendar, com.sellelor.uc.activity.conf.ConferenceMsgActivity.class);
        tap(details, details.getString(R.string.gsdk_control_enter_conf));
        PopupWindow join = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no Meeting box to tap", StubLogin.tapText(join.getContentView(), "Meeting box"));
        // the scanner asks for the camera: the user allows it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        CaptureActivity scanner = next(details, CaptureActivity.class);
        assertTrue("no box-id picture on the scanner",
                StubLogin.tapPicture(scanner.getWindow().getDecorView(), R.drawable.gsdk_control_setting_box));
        return next(scanner, InputBoxIDConnectActivity.class);
    }

    /** Types the box id into the box-id field, drawn with a width, and taps Connect. */
    protected static void connect(InputBoxIDConnectActivity screen, String boxId) {
        TextView field = screen.findViewById(R.id.input_box_id);
        assertTrue("the box-id field is not drawn", StubLogin.drawnOnScreen(screen.getWindow().getDecorView(), field));
        field.setText(boxId);
        tap(screen, "Connect");
    }

    /** From the sign-in to the box's control screen (PTZ) the box-id screen's Connect opens: answers that screen. */
    protected PTZActivity openBoxControl() {
        InputBoxIDConnectActivity screen = openBoxIdScreen();
        connect(screen, "abc1234");
        PTZActivity ptz = next(screen, PTZActivity.class);
        idle();
        return ptz;
    }

    /** Taps the word the screen shows as a finger does. */
    protected static void tap(Activity screen, String word) {
        assertTrue("no '" + word + "' to tap on " + screen.getClass().getSimpleName(),
                StubLogin.tapText(screen.getWindow().getDecorView(), word));
    }

    /** The screen the activity started next, built and resumed, after checking it is the one expected. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = StubLogin.nextScreen(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return screen;
    }

    /**
     * The SDK started as the box button starts it, for a screen nothing in the program opens (FreeEntryActivity):
     * the relay list fetched and the model started on it.
     */
    protected static void startSdk() throws InterruptedException {
        QSRemoteControlCreator.getRemoteControlSDK().initSdkExForPrivate(RuntimeEnvironment.getApplication(),
                AppDirectories.getBoxDir(), QSRemoteControlSDKConstants.Environment.ENV_OFFLINE,
                new PrivateBaseUrl(boxServer, boxServer, boxServer + "/rest"));
        await(() -> !com.sellelor.sdk.control.service.GetServerList.getInstance().isGetting());
        await(() -> CModelCreator.getRCModel() != null && CModelCreator.getRCModel().isStarted());
    }

    /** What the box-id screen leaves behind: the app bound to the box, in the box's meeting. */
    protected void connectToBox() throws Exception {
        startSdk();
        IRemoteControllerModel model = CModelCreator.getRCModel();
        model.bindToBox(BOX_ID);
        await(model::isBindedToBox);
        model.enterConference(new com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON());
        await(model::isConferenceDataReady);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the stand-in server answers on other threads). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }
}
