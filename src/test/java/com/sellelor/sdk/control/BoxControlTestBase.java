package com.sellelor.sdk.control;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.FenteFen.RemoteControllerModel.CModelCreator;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModel;
import com.sellelor.sdk.control.sdk.PrivateBaseUrl;
import com.sellelor.sdk.control.sdk.QSRemoteControlCreator;
import com.sellelor.sdk.control.sdk.QSRemoteControlSDKConstants;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.routes.P4Routes;

/**
 * The remote-control SDK started the way the app starts it (private deployment: the base URLs point at the stand-in
 * server on this machine), with one meeting-room box "GN3288BOXABC1234" whose meeting has three participants.
 */
public abstract class BoxControlTestBase {
    protected static final String BOX_ID = "GN3288BOXABC1234";
    private static StubServer server;
    protected P4Routes.Box box;

    @Before
    public void startSdk() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        P4Routes.BOXES.clear();
        box = P4Routes.addBox(BOX_ID).addParticipant(1001, "Room 5", 4, 1).addParticipant(1002, "Alice", 1, 1)
                .addParticipant(1003, "Bob", 1, 4).show(1002, 1);
        resetModel();
        new PrivateBaseUrl(server.baseUrl(), server.baseUrl(), server.baseUrl() + "/rest");
        Application app = RuntimeEnvironment.getApplication();
        QSRemoteControlCreator.getRemoteControlSDK().initSdkForPrivate(app, "Control",
                QSRemoteControlSDKConstants.Environment.ENV_ONLINE, null);
        // the first start asks for the relay list; its answer (re)starts the model
        await(() -> !com.sellelor.sdk.control.service.GetServerList.getInstance().isGetting());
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

    /** The model started on the relay list, as after the SDK fetched it. */
    protected static void startModel() {
        IRemoteControllerModel model = CModelCreator.getRCModel();
        if (!model.isStarted()) {
            java.util.ArrayList<String> relays = new java.util.ArrayList<>();
            relays.add("127.0.0.1:" + server.port());
            model.startModel(relays);
        }
    }

    /** What the box-id screen leaves behind: the app bound to the box, in the box's meeting. */
    protected void connectToBox() throws Exception {
        IRemoteControllerModel model = CModelCreator.getRCModel();
        startModel();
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
