/*
 * Static entry points that forward unchanged to the single DesktopShare instance, returning its
 * result codes or bitmap as they are. Every call therefore acts on the same object's state,
 * whichever caller makes it.
 */
package com.cydelix.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.cydelix.sdk.share.DesktopShare;
import com.tang.meetingsdk.bean.DesktopShareParam;

public class DesktopShareUtil {
    public static Bitmap getBitmap() {
        return DesktopShare.getInstance().getBitmap();
    }

    public static int startDesktopShare(DesktopShareParam desktopShareParam) {
        return DesktopShare.getInstance().startDesktopShare(desktopShareParam);
    }

    public static int startPreview(ImageView img) {
        return DesktopShare.getInstance().startPreview(img);
    }

    public static int stopPreview() {
        return DesktopShare.getInstance().stopPreview();
    }

    public static int stopShare() {
        return DesktopShare.getInstance().stopShare();
    }
}
