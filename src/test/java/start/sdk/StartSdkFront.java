package start.sdk;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import start.ScreenDump;

/**
 * The start of the calendar-SDK front (README's second start command): robolectric.properties beside this package
 * names its application, SDKApplication; then SDKMainActivity starts. Its screen is printed and drawn to
 * target/start-sdk.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSdkFront {

    @Test
    public void start() throws Exception {
        System.out.println("== application: " + RuntimeEnvironment.getApplication().getClass().getName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main =
                (Class<? extends Activity>) Class.forName("com.cydelix.sdkalone.module.SDKMainActivity");
        ScreenDump.print(Robolectric.buildActivity(main).setup().get(), "start-sdk.png");
    }
}
