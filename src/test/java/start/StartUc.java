package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.login.FirstGuideActivity;
import com.sellelor.uc.activity.login.LoginActivity;
import com.sellelor.uc.activity.login.PreLoginActivity;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;
import stubserver.routes.AccountRoutes;

/**
 * The start of the UC app (run by the README's start command, not by the test command): the stand-in server starts
 * with one account and the app's server setting is pointed at it; Robolectric creates the manifest's application,
 * then the launcher activity starts as the system would start it. The privacy terms it asks about are approved, the
 * guide and the start screen are passed as a user passes them, and the account is typed into the login screen. Each
 * screen on the way, the dialog and the main screen reached are printed and drawn to target/start-uc-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartUc {
    /** The account the stand-in server keeps for the start, and its password. */
    static final String ACCOUNT = "demo@example.com";
    static final String PASSWORD = "Demo-1234";

    @Test
    public void start() throws Exception {
        StubServer server = StubLogin.startServer();
        AccountRoutes.addAccount(ACCOUNT, PASSWORD);
        System.out.println("== server: " + server.baseUrl() + ", account " + ACCOUNT + " / " + PASSWORD);
        System.out.println("== application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        String name = launchers.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(name);
        Activity screen = Robolectric.buildActivity(launcher, main).setup().get();
        ScreenDump.print(screen, "start-uc.png");
        if (!StubLogin.waitFor(() -> ShadowDialog.getLatestDialog() != null)) {
            throw new AssertionError("the launcher asked nothing");
        }
        Dialog privacy = ShadowDialog.getLatestDialog();
        ScreenDump.print(privacy, "start-uc-privacy.png");
        privacy.findViewById(R.id.tv_action_right).performClick(); // approve and continue
        while (!(screen instanceof LoginActivity)) {
            if (screen instanceof FirstGuideActivity) {
                screen.findViewById(R.id.new_guide_vp_startbutton).performClick();
            } else if (screen instanceof PreLoginActivity) {
                screen.findViewById(R.id.tv_login).performClick();
            }
            screen = open(StubLogin.nextScreen(screen), screen);
        }
        ScreenDump.print(StubLogin.logIn((LoginActivity) screen, ACCOUNT, PASSWORD), "start-uc-main.png");
        server.stop();
    }

    /** Starts the next screen as the system would, prints and draws it. */
    private static Activity open(Intent next, Activity from) throws ClassNotFoundException {
        if (next == null) {
            throw new AssertionError("no next screen after " + from.getClass().getName());
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        ScreenDump.print(activity, "start-uc-" + screen.getSimpleName() + ".png");
        return activity;
    }
}
