/*
 * Supplies the screen-capture ImageReader for desktop sharing through one shared instance. It
 * picks between a portrait-shaped reader and a landscape-shaped reader, and creates each one on
 * first use and reuses it afterwards.
 */
package com.cydelix.sdk.share;

import android.content.res.Configuration;
import android.media.ImageReader;

import com.tang.meetingsdk.desktop.IDesktopShare;

public class DesktopShare extends IDesktopShare {

    private static DesktopShare instance = new DesktopShare();

    public static DesktopShare getInstance() {
        return instance;
    }

    @Override
    protected ImageReader getCurrentImageReader() {
        // Portrait orientation or share type 2 selects the tall reader. For a 1920x1080 screen
        // that gives a 1080-wide, 1920-high reader; otherwise it gives 1920x1080. Each reader lets
        // at most two images be acquired at once.
        if (mContext.getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ||
                mShareParam.getType() == 2) {
            if (imageReaderP == null) {
                imageReaderP = ImageReader.newInstance(Math.min(mScreenHeight, mScreenWidth),
                        Math.max(mScreenHeight, mScreenWidth), mShareParam.getFormat(), 2);
            }
            return imageReaderP;
        } else {
            if (imageReaderL == null) {
                imageReaderL = ImageReader.newInstance(Math.max(mScreenHeight, mScreenWidth),
                        Math.min(mScreenHeight, mScreenWidth), mShareParam.getFormat(), 2);
            }
            return imageReaderL;
        }
    }
}
