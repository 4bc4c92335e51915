/*
 * Bitmap file helpers. One decodes an image file; the other turns a raw buffer of 4 bytes per
 * pixel into a PNG file, reordering bytes on the way. getDisplayMonitors always returns null.
 */
package com.tang.meetingsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tang.meetingsdk.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

public class SystemUtil {

    public static Rect[] getDisplayMonitors() {
        return null;
    }

    public static Bitmap getBitmapFromFile(String path) {
        try {
            // decodeFile itself returns null for an unreadable or undecodable path, so null comes
            // back from both routes.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            return bitmap;
        } catch (Exception e) {
            TangLogUtil.e("getBitmapFromFile failed", e);
        }
        return null;
    }

    public static boolean saveBitmap2File(String filePath, int width, int height, byte[] buf) {
        try {
            Bitmap bitMapData = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
            // buf must hold at least width * height * 4 bytes; a shorter one throws inside the
            // loop and the method returns false.
            ByteBuffer byteBuf = ByteBuffer.allocate(buf.length);
            // swap the first and third byte of every pixel, keep the fourth
            for (int j = 0; j < height; j++) {
                for (int i = 0; i < width; i++) {
                     byteBuf.put(buf[4 * (i + j * width) + 2]);
                     byteBuf.put(buf[4 * (i + j * width) + 1]);
                     byteBuf.put(buf[4 * (i + j * width) + 0]);
                     byteBuf.put(buf[4 * (i + j * width) + 3]);
                }
            }
            // Moves the position back to 0; without it the copy would find no bytes left and
            // throw.
            byteBuf.rewind();
            bitMapData.copyPixelsFromBuffer(byteBuf);

            String strFile = filePath;
            File file = new File(strFile);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                if (bitMapData != null) {
                    // PNG is lossless, so the quality value 100 is ignored.
                    bitMapData.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                }
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
