/*
 * A Glide bitmap transformation that redraws an image with zero color saturation, producing a
 * grayscale copy at the source size. Equality, hash code and disk-cache key all derive from one
 * fixed ID string, so Glide treats every instance as the same transformation for caching.
 */
package app.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GrayscaleTransformation extends BitmapTransformation {

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Takes a bitmap from the pool at the source's size, not outWidth and outHeight, falling
        // back to ARGB_8888 when the source has no config.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(),
                toTransform.getConfig()!=null?toTransform.getConfig():Bitmap.Config.ARGB_8888);

        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        android.graphics.ColorMatrix saturation = new android.graphics.ColorMatrix();
        // A saturation of 0 maps each pixel to a luminance-weighted gray.
        saturation.setSaturation(0f);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColorFilter(new android.graphics.ColorMatrixColorFilter(saturation));
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation;
    }
    private static final String ID = "com.sellelor.GrayscaleTransformation.1";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }
}
