package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The start of the UC app (run by the README's start command, not by the test command): Robolectric creates the
 * manifest's application, then the launcher activity starts as the system would start it; the screen it reaches,
 * and the next one it opens (past the privacy terms of a first start, approved), are printed and drawn to
 * target/start-uc*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartUc {

    @Test
    public void start() throws Exception {
        System.out.println("== application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        String name = launchers.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        ScreenDump.print(activity, "start-uc.png");
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms != null && terms.isShowing()) { // the first start asks to approve the privacy terms, as a user does
            System.out.println("== privacy terms: approved");
            terms.findViewById(com.sellelor.uc.R.id.tv_action_right).performClick();
        }
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        for (int i = 0; i < 100 && next == null; i++) { // the start's init task runs in the background
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ScreenDump.print(Robolectric.buildActivity(nextClass, next).setup().get(), "start-uc-next.png");
        }
    }
}
