package com.FenteFen.RemoteControllerModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.routes.MeetServiceRoutes;

/** The box model: binding to a box through the relay (stand-in server), and driving the bound box. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteControllerModelTest {
    // one server for the process: the model is process-wide and may still talk to it after a test
    private static StubServer server;
    private IRemoteControllerModel model;
    private IRemoteControllerModelListener listener;
    private final List<Long> statuses = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        MeetServiceRoutes.BOXES.clear();
        MeetServiceRoutes.addBox("BOX-1").addParticipant(1001, "Box Room", CConfUserInfo.Role.ROLE_MASTER, 1)
                .addParticipant(1002, "Alice", CConfUserInfo.Role.ROLE_COMMON, 1);
        // the model is one per process; an earlier test may have created it already
        if (CModelCreator.getRCModel() == null) {
            assertTrue(CModelCreator.init(RuntimeEnvironment.getApplication(), "control"));
        }
        model = CModelCreator.getRCModel();
        model.unBindFromBox(0);
        model.stopModel();
        ((com.FenteFen.QSShareDefinition.CommonBase.CListenerWrapper<?>) model).unRegisterAllListener();
        listener = (IRemoteControllerModelListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IRemoteControllerModelListener.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "onConnectStatusNotify":
                            statuses.add((Long) args[0]);
                            return null;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "listener";
                        default:
                            return null;
                    }
                });
        model.registerListener(listener);
        ArrayList<String> relays = new ArrayList<>();
        relays.add("127.0.0.1:" + server.port());
        assertTrue(model.startModel(relays));
    }

    @After
    public void tearDown() {
        model.unBindFromBox(0);
        model.stopModel();
        model.unRegisterListener(listener);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void bindsToAKnownBoxAndRefusesAnUnknownId() throws Exception {
        assertTrue(model.bindToBox("NO-SUCH-BOX"));
        await(() -> !statuses.isEmpty());
        assertEquals(List.of(1L), statuses);
        assertFalse(model.isBindedToBox());

        statuses.clear();
        assertTrue(model.bindToBox("BOX-1"));
        await(model::isBindedToBox);
        assertEquals(List.of(0L, 4L), statuses);
        assertTrue(MeetServiceRoutes.BOXES.get("BOX-1").connected);
    }
}
