package com.sellelor.uc.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.biz.conf.JoinConfUtil;
import com.sellelor.uc.biz.settings.AppBootstrap;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * For tests that need a signed-in user: the stand-in server, the app pointed at it through its server setting
 * (uc_current_env_key, read at start by AppBootstrap.initAppRunningEnv) and its meeting server setting
 * (uc_meeting_server_key, read at start by JoinConfUtil.initTangEnvironment), and a login typed into the login screen.
 */
public final class StubLogin {
    /** The phone number the user confirms after the first login. */
    public static final String PHONE = "13800138000";

    private StubLogin() {
    }

    /** Starts the stand-in server, makes the JVM trust its certificate and points the app's CAS and meeting hosts at it. */
    public static StubServer startServer() throws IOException {
        // Robolectric keeps one process for all tests: the user an earlier test signed in is forgotten, as at a
        // real start
        SessionManager3.getInstance().clearCurrentUser();
        SessionManager3.getInstance().getGlobalValues().remove("global_user_logintime");
        StubServer server = StubServer.start(0);
        server.ucas().trustFromClients();
        ConfigManager.getInstance().setString("uc_current_env_key", server.httpsHost());
        AppBootstrap.initAppRunningEnv();
        ConfigManager.getInstance().setString("uc_meeting_server_key", server.baseUrl());
        JoinConfUtil.initTangEnvironment();
        return server;
    }

    /** Runs the main looper until the condition holds (background tasks post their results there), ~20 s at most. */
    public static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            if (done.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    /** Opens the login screen, types the account and password and taps the login button. */
    public static LoginActivity typeAndLogin(String account, String password) {
        return typeAndLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), account, password);
    }

    /** Types the account and password into the open login screen and taps the login button. */
    public static LoginActivity typeAndLogin(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.init_loginaccount_tv)).setText(account);
        ((EditText) login.findViewById(R.id.init_loginpwd_tv)).setText(password);
        assertTrue(tapText(login.getWindow().getDecorView(), login.getString(R.string.init_login_button_p13)));
        return login;
    }

    /** The next screen the activity started, waiting for it (null when none came). */
    public static Intent nextScreen(android.app.Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Logs the account in through the login screen (an account the server knows: AccountRoutes.addAccount) and returns
     * the main screen the login opens, created and resumed. The first login on a device asks the user to confirm a
     * phone number: the number is typed and confirmed there.
     */
    public static MainActivity logIn(String account, String password) {
        return logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), account, password);
    }

    /** As {@link #logIn(String, String)}, on the login screen already open. */
    public static MainActivity logIn(LoginActivity login, String account, String password) {
        Intent next = nextScreen(typeAndLogin(login, account, password));
        assertNotNull("the login opened no screen", next);
        if (ConfirmPhoneNumberActivity.class.getName().equals(next.getComponent().getClassName())) {
            ConfirmPhoneNumberActivity confirm = Robolectric.buildActivity(ConfirmPhoneNumberActivity.class, next)
                    .setup().get();
            ((EditText) confirm.findViewById(R.id.init_confirm_phone_tv)).setText(PHONE);
            assertTrue(tapText(confirm.getWindow().getDecorView(), "Done"));
            next = nextScreen(confirm);
            assertNotNull("the phone confirmation opened no screen", next);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return openMainScreen(next);
    }

    /**
     * Opens the main screen with the intent the program started it with. Its tabs are activities embedded with
     * LocalActivityManager; on API 35 the framework then asks, behind the SDK-sandbox feature flag, the system
     * context's package manager about the SDK sandbox, which Robolectric has neither of: that flag is turned off.
     */
    public static MainActivity openMainScreen(Intent intent) {
        com.android.sdksandbox.flags.FakeFeatureFlagsImpl flags = new com.android.sdksandbox.flags.FakeFeatureFlagsImpl(
                new com.android.sdksandbox.flags.FeatureFlagsImpl());
        flags.setFlag(com.android.sdksandbox.flags.Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS", flags);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        adoptTabs(main);
        return main;
    }

    /**
     * Robolectric answers Activity.getParent() from its shadow, which the framework's embedding does not set: the
     * main screen's tab activities (they call getParent() to reach it) are given it. Call again after a tab switch.
     */
    public static void adoptTabs(MainActivity main) {
        android.app.LocalActivityManager tabs = ReflectionHelpers.getField(main, "tabActivities");
        for (int i = 0; i < 10; i++) { // the tabs' ids are their indexes; a tab not shown yet has none
            if (tabs.getActivity(String.valueOf(i)) != null) {
                shadowOf(tabs.getActivity(String.valueOf(i))).setParent(main);
            }
        }
    }

    /** A view of the tab shown on the main screen (the tab's own window is a view tree of its own). */
    public static <T extends android.view.View> T tabView(MainActivity main, int id) {
        android.view.ViewGroup content = main.findViewById(R.id.main_tab_content);
        return content.getChildCount() == 0 ? null : content.getChildAt(0).findViewById(id);
    }

    /** Taps the main screen's tab with that label; answers the tab's activity (given its parent, as adoptTabs does). */
    public static android.app.Activity openTab(MainActivity main, int label) {
        android.view.ViewGroup bar = main.findViewById(R.id.main_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (java.util.Arrays.asList(texts(bar.getChildAt(i)).split("\n")).contains(main.getString(label))) {
                assertTrue(tapText(bar, main.getString(label)));
                adoptTabs(main);
                android.app.LocalActivityManager tabs = ReflectionHelpers.getField(main, "tabActivities");
                return tabs.getActivity(String.valueOf(i));
            }
        }
        throw new AssertionError("no tab " + main.getString(label));
    }

    /**
     * Taps the text shown in a view tree (laid out on a phone's screen first) as a finger does: only a text (or a
     * content description) drawn inside the screen with a size is seen, a scroll view around it is scrolled to it
     * first; the tap goes to the nearest clickable view around it, which must be enabled and drawn with a size too,
     * or to the row of the list the text stands in. False when no view shows the text, or nothing around it takes
     * the tap.
     */
    public static boolean tapText(android.view.View root, String text) {
        return tap(root, showing(text)) || tap(root, hinted(text)); // else an empty field showing it as its hint
    }

    /** As {@link #tapText}, for a word on a view that takes touches without being clickable (a video): the touch lands on the word, whatever under it takes it. */
    public static boolean touchText(android.view.View root, String text) {
        return touchFound(root, showing(text), 0);
    }

    /** As {@link #touchText}, for a picture: a control that takes the touch itself (a hold-to-talk button). */
    public static boolean touchPicture(android.view.View root, int drawable) {
        return touchFound(root, pictured(drawable), 0);
    }

    /** As {@link #touchText}, held for the time given: a control that acts while held (a zoom button). */
    public static boolean holdText(android.view.View root, String text, long holdMs) {
        return touchFound(root, showing(text), holdMs);
    }

    /** As {@link #touchText}, dragged: a finger put on the middle of a control drawn on the screen (a seek bar), moved along it to the fraction of its width given, and lifted there. */
    public static boolean drag(android.view.View root, android.view.View control, float toFraction) {
        return drag(root, control, -1, toFraction);
    }

    /** As {@link #drag}, the finger put down at the fraction of the control's width given first (the middle if below 0: a swipe across a pager). */
    public static boolean drag(android.view.View root, android.view.View control, float fromFraction, float toFraction) {
        layOut(root);
        return drawn(control) && touch(control, control, 0, fromFraction, toFraction);
    }

    private static boolean touchFound(android.view.View root, java.util.function.Predicate<android.view.View> wanted,
            long holdMs) {
        layOut(root);
        android.view.View shown = find(root, wanted);
        return shown != null && touch(shown, shown, holdMs);
    }

    /** As {@link #tapText}, held: a touch held on the text until the nearest long-clickable view around it acts. */
    public static boolean longPressText(android.view.View root, String text) {
        layOut(root);
        android.view.View shown = find(root, showing(text));
        for (android.view.View v = shown; v != null && v != root; v = (android.view.View) v.getParent()) {
            if (v.isLongClickable()) {
                return v.isEnabled() && drawn(v)
                        && touch(v, shown, android.view.ViewConfiguration.getLongPressTimeout() + 100);
            }
        }
        return false;
    }

    private static java.util.function.Predicate<android.view.View> showing(String text) {
        return view -> view instanceof android.widget.TextView
                && text.contentEquals(((android.widget.TextView) view).getText())
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription());
    }

    private static java.util.function.Predicate<android.view.View> hinted(String text) {
        return view -> view instanceof android.widget.TextView && ((android.widget.TextView) view).length() == 0
                && text.equals(String.valueOf(((android.widget.TextView) view).getHint()));
    }

    /** As {@link #tapText}, for a picture: an image (or a background) drawn from that drawable resource. */
    public static boolean tapPicture(android.view.View root, int drawable) {
        return tap(root, pictured(drawable));
    }

    /** As {@link #tapPicture(android.view.View, int)}, the picture in the list row that shows the word (its tick, say). */
    public static boolean tapPicture(android.view.View root, String row, int drawable) {
        layOut(root);
        android.view.View v = find(root, showing(row));
        while (v != null && !(v.getParent() instanceof android.widget.AdapterView
                || v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null;
        }
        return v != null && tap(root, v, pictured(drawable));
    }

    private static java.util.function.Predicate<android.view.View> pictured(int drawable) {
        return view -> view instanceof android.widget.ImageView
                && drawnFrom(((android.widget.ImageView) view).getDrawable(), drawable)
                || drawnFrom(view.getBackground(), drawable);
    }

    /** As {@link #tapPicture(android.view.View, int)}, for a picture made at run time (an asset's): an image of that bitmap. */
    public static boolean tapPicture(android.view.View root, android.graphics.Bitmap picture) {
        return tap(root, view -> view instanceof android.widget.ImageView
                && ((android.widget.ImageView) view).getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && picture.sameAs(((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap()));
    }

    private static boolean drawnFrom(android.graphics.drawable.Drawable picture, int drawable) {
        if (picture instanceof android.graphics.drawable.StateListDrawable) {
            picture = picture.getCurrent();
        }
        return picture != null && !(picture instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) picture).getBitmap() == null)
                && shadowOf(picture).getCreatedFromResId() == drawable;
    }

    /** The view drawn inside the screen with a size that shows the text (null when none), as an eye finds it. */
    public static android.view.View shownText(android.view.View root, String text) {
        layOut(root);
        return find(root, showing(text));
    }

    /**
     * Checks that a phone number screen's word "Phone number" and the number typed (PHONE) are drawn and read against
     * the background drawn under them: 4.5:1 or more (GraphicsMode NATIVE).
     */
    public static void assertPhoneReads(android.view.View screen) {
        for (String words : new String[] {"Phone number", PHONE}) {
            android.view.View shown = shownText(screen, words);
            assertNotNull(words + " is not drawn", shown);
            assertTrue(words + " can't be read", com.cydelix.meeting.InMeeting.readable(screen, (android.widget.TextView) shown));
        }
    }

    /** Whether the view is drawn with a size inside the screen, the view tree laid out on a 1080x1920 phone. */
    public static boolean drawnOnScreen(android.view.View root, android.view.View view) {
        layOut(root);
        return drawn(view);
    }

    /** Lays the window the view tree stands in out on the screen, as the window's own layout pass does. */
    private static void layOut(android.view.View view) {
        android.view.View root = view.getRootView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static boolean tap(android.view.View root, java.util.function.Predicate<android.view.View> wanted) {
        return tap(root, root, wanted);
    }

    private static boolean tap(android.view.View root, android.view.View within,
            java.util.function.Predicate<android.view.View> wanted) {
        layOut(root);
        android.view.View shown = find(within, wanted);
        for (android.view.View v = shown; v != null && v != root && v.getParent() instanceof android.view.View;
                v = (android.view.View) v.getParent()) {
            // a clickable view takes the tap, or the list the text's row stands in
            if (v.isClickable() || v.getParent() instanceof android.widget.AdapterView) {
                return v.isEnabled() && drawn(v) && touch(v, shown, 0);
            }
        }
        return false;
    }

    /**
     * Touches the screen as a finger does: down at the centre of the visible part of the view shown (the word or
     * picture found), held for the time given, and up, both through the window's root view, so that a view lying
     * on top takes the touch; then runs what the touch posted. True when the touch reached the control meant.
     */
    private static boolean touch(android.view.View control, android.view.View shown, long holdMs) {
        return touch(control, shown, holdMs, -1, -1);
    }

    /**
     * As {@link #touch(android.view.View, android.view.View, long)}, put down at the fraction of the width shown given
     * (the centre if below 0) and moved before the finger lifts to the fraction given (none if below 0).
     */
    private static boolean touch(android.view.View control, android.view.View shown, long holdMs, float fromFraction,
            float toFraction) {
        android.view.View window = shown.getRootView();
        android.graphics.Rect seen = seen(shown);
        boolean[] reached = new boolean[1];
        Object listeners = ReflectionHelpers.callInstanceMethod(control, "getListenerInfo");
        android.view.View.OnTouchListener own = ReflectionHelpers.getField(listeners, "mOnTouchListener");
        control.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return own != null && own.onTouch(v, event);
        });
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN,
                fromFraction < 0 ? seen.exactCenterX() : seen.left + seen.width() * fromFraction, seen.exactCenterY(), 0);
        window.dispatchTouchEvent(down);
        if (holdMs > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(holdMs, TimeUnit.MILLISECONDS);
        }
        float x = toFraction < 0 ? seen.exactCenterX() : seen.left + seen.width() * toFraction;
        if (toFraction >= 0) {
            android.view.MotionEvent move = android.view.MotionEvent.obtain(now, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, seen.exactCenterY(), 0);
            window.dispatchTouchEvent(move);
            move.recycle();
        }
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, seen.exactCenterY(), 0);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        control.setOnTouchListener(own);
        // a list answers a tap on its row once the row's pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(android.view.ViewConfiguration.getPressedStateDuration() + 50,
                TimeUnit.MILLISECONDS);
        return reached[0];
    }

    private static android.view.View find(android.view.View view,
            java.util.function.Predicate<android.view.View> wanted) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (wanted.test(view)) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            if (drawn(view)) {
                return view;
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view is drawn with a size, at least partly inside the screen (1080x1920) and its parents. */
    private static boolean drawn(android.view.View view) {
        return !seen(view).isEmpty();
    }

    /** The part of the view drawn inside its parents and the screen (1080x1920), in the window's coordinates. */
    private static android.graphics.Rect seen(android.view.View view) {
        android.graphics.Rect seen = new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight());
        for (android.view.View v = view; v.getParent() instanceof android.view.View; v = (android.view.View) v.getParent()) {
            android.view.View parent = (android.view.View) v.getParent();
            seen.offset((int) v.getX() - parent.getScrollX(), (int) v.getY() - parent.getScrollY()); // moved as drawn
            if (v.getVisibility() != android.view.View.VISIBLE
                    || !seen.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return new android.graphics.Rect();
            }
        }
        return seen.intersect(0, 0, 1080, 1920) ? seen : new android.graphics.Rect();
    }

    /** The texts shown in a view tree, one a line. */
    public static String texts(android.view.View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
