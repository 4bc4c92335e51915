package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

/** Prints what an activity's screen or a dialog shows (its visible views and texts); writes a PNG of it to target/. */
public final class ScreenDump {
    private ScreenDump() {}

    public static void print(Activity activity, String pngName) {
        print(activity.getClass().getName(), activity.getWindow().getDecorView(), pngName);
    }

    /** Prints and draws a dialog's window, as {@link #print(Activity, String)} does a screen. */
    public static void print(android.app.Dialog dialog, String pngName) {
        print(dialog.getClass().getName(), dialog.getWindow().getDecorView(), pngName);
    }

    private static void print(String title, View root, String pngName) {
        System.out.println("== screen: " + title);
        walk(root, 0);
        try {
            int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target", pngName);
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture: " + png.getAbsolutePath());
        } catch (Throwable t) {
            System.out.println("== no picture: " + t);
        }
    }

    private static void walk(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), depth + 1);
            }
        }
    }
}
