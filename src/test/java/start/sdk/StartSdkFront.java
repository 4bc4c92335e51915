package start.sdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sellelor.calendar.R;
import com.sellelor.uc.activity.login.StubLogin;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import start.ScreenDump;
import stubserver.StubServer;
import stubserver.routes.AccountRoutes;

/**
 * The start of the calendar-SDK front (README's second start command): the stand-in server starts with one user and
 * the app's server setting is pointed at it; robolectric.properties beside this package names the application,
 * SDKApplication; then SDKMainActivity starts, the user's id and token are typed and logged in, and the calendar
 * button opens the user's calendar, the create button the new-conference form. The screens are printed and drawn to
 * target/start-sdk*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSdkFront {
    /** The user id and token the stand-in server keeps for the start. */
    static final String USER_ID = "12345678";
    static final String TOKEN = "Demo-1234";

    @Test
    public void start() throws Exception {
        StubServer server = StubLogin.startServer();
        AccountRoutes.addAccount(USER_ID, TOKEN);
        System.out.println("== server: " + server.baseUrl() + ", user " + USER_ID + " / " + TOKEN);
        System.out.println("== application: " + RuntimeEnvironment.getApplication().getClass().getName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main =
                (Class<? extends Activity>) Class.forName("com.cydelix.sdkalone.module.SDKMainActivity");
        Activity screen = Robolectric.buildActivity(main).setup().get();
        ((EditText) screen.findViewById(R.id.demo_user_id_edt)).setText(USER_ID);
        ((EditText) screen.findViewById(R.id.demo_user_token_edt)).setText(TOKEN);
        android.view.View root = screen.getWindow().getDecorView();
        assertTrue(StubLogin.tapText(root, screen.getString(R.string.sdk_login)));
        TextView status = screen.findViewById(R.id.demo_login_status);
        StubLogin.waitFor(() -> status.getText().length() > 0);
        ScreenDump.print(screen, "start-sdk.png");
        assertTrue(StubLogin.tapText(root, screen.getString(R.string.sdk_calendar)));
        Intent calendar = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> next =
                (Class<? extends Activity>) Class.forName(calendar.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(next, calendar).setup().get();
        for (int i = 0; i < 30; i++) { // the list loads from the server in the background
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        ScreenDump.print(list, "start-sdk-calendar.png");
        // the new-conference form, from the front's create button
        assertTrue(StubLogin.tapText(root, screen.getString(R.string.sdk_create_calendar)));
        Intent create = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> form =
                (Class<? extends Activity>) Class.forName(create.getComponent().getClassName());
        Activity add = Robolectric.buildActivity(form, create).setup().get();
        for (int i = 0; i < 10; i++) { // its settings load in the background
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        ScreenDump.print(add, "start-sdk-add.png");
        server.stop();
    }
}
