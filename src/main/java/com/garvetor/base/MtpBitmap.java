/*
 * Draws a string onto a mutable ARGB_8888 Android bitmap sized to the text bounds, and can expose
 * its pixels as a direct ByteBuffer. Instances come only from the factory. While no bitmap is
 * held, the size getters return -1 and getBuffer returns null.
 */
package com.garvetor.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class MtpBitmap {

    private Bitmap mbmp = null;

    private MtpBitmap() {
    }

    public static MtpBitmap makeBmpByString(String str, int height, int fontcolor, int bgcolor) {
        MtpBitmap bm = new MtpBitmap();
        bm.makeBmp(str, height, fontcolor, bgcolor);
        return bm;
    }

    public Bitmap getBmp() {
        return mbmp;
    }
    
    public ByteBuffer getBuffer() {
        
        if (null != mbmp) {
            // The capacity is rowBytes times height, which is exactly what copyPixelsToBuffer
            // fills. Rewind puts the position back at 0 so readers start at the first pixel.
            ByteBuffer rbuf = ByteBuffer.allocateDirect(mbmp.getRowBytes()
                    * mbmp.getHeight());
            mbmp.copyPixelsToBuffer(rbuf);
            ((Buffer) rbuf).rewind();
            return rbuf;
        }
        
        return null;
    }

    public int getHeight() {
        if (null != mbmp) {
            return mbmp.getHeight();
        } else
            return -1;
    }

    public int getRowBytes() {
        if (null != mbmp) {
            return mbmp.getRowBytes();
        } else
            return -1;
    }

    public int getWidth() {
        if (null != mbmp) {
            return mbmp.getWidth();
        } else
            return -1;
    }

    protected void makeBmp(String str, int height, int fontcolor, int bgcolor) {
        
        Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
        pen.setTextSize(height);
        pen.setColor(fontcolor);
        Rect rt = new Rect();
        pen.setTextAlign(Paint.Align.LEFT);
        pen.getTextBounds(str, 0, str.length(), rt);
        
        // This adds one pixel of margin per side, so text bounds of 40x12 give a 42x14 bitmap
        // filled with bgcolor.
        int xsize = rt.width() + 2;
        int ysize = rt.height() + 2;
        int[] pixels = new int[xsize * ysize];
        
        Arrays.fill(pixels, bgcolor);
        Bitmap bmp = Bitmap.createBitmap(pixels, xsize, ysize,
                Bitmap.Config.ARGB_8888);
        // A bitmap built from a pixel array is immutable, and Canvas needs a mutable one, hence
        // the copy.
        mbmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
        
        Canvas canvas = new Canvas(mbmp);
        Paint.FontMetrics fm = pen.getFontMetrics();
        float x = 0;
        float y = ysize + fm.top - fm.ascent;
        canvas.drawText(str, x, y, pen);
        canvas.save();
    }
}
