package com.sellelor.uc.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import com.sellelor.uc.R;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap loading, storing and the thumbnails messages carry (a small JPEG in Base64).
 */
public final class BitmapUtil {

    /** The keys a view carries the image it was last asked to show under (so a late load can tell). */
    public static final int tagKey = R.id.bitmap_tag_key;
    public static final int imageTagKey = R.id.bitmap_tag_key;

    private BitmapUtil() {
    }

    /** The bitmap of a photo turned upright as its EXIF orientation says; the bitmap itself when it says nothing. */
    public static Bitmap correctOrientation(String path, Bitmap bitmap) {
        if (bitmap == null || path == null) {
            return bitmap;
        }
        int degrees;
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap adjustBitmap(String path, Bitmap bitmap) {
        return correctOrientation(path, bitmap);
    }

    /** The bitmap as PNG bytes (a share's thumbnail), the bitmap recycled after when asked. */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** The image in a local file, or null when there is none or it can't be decoded. */
    public static Bitmap getBitmap(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap loadBitmap(String path) {
        return getBitmap(path);
    }

    /**
     * The image a message names: a local file when the text is a path to one, else the Base64 thumbnail the message
     * carries; null when it is neither.
     */
    public static Bitmap decodeBitmap(String pathOrThumb) {
        if (pathOrThumb == null || pathOrThumb.isEmpty()) {
            return null;
        }
        if (new File(pathOrThumb).isFile()) {
            return BitmapFactory.decodeFile(pathOrThumb);
        }
        try {
            byte[] bytes = Base64.decode(pathOrThumb, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A thumbnail's bytes in the form a message carries them. */
    public static String encodeThumb(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** A custom emoji as the picture message that sends it: its address, its thumbnail's address and its name. */
    public static com.sellelor.imlib.thrift.MediaContent toMediaContent(com.sellelor.uc.base.data.Expression expression) {
        com.sellelor.imlib.thrift.MediaContent content = new com.sellelor.imlib.thrift.MediaContent();
        content.media_type = com.sellelor.imlib.thrift.ChatMediaType.MediaTypeImage;
        content.media_down_url = expression.url;
        content.media_thumb_url = expression.thumbnail;
        content.media_filename = expression.name;
        return content;
    }

    /** The bitmap as JPEG bytes at the given quality (0-100). */
    public static byte[] toCompressedBytes(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /** Writes the bitmap to the path, as PNG when the name ends in .png, else as JPEG; false when it can't. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Options that decode the image at the path scaled down by a power of two until it has at most maxPixels pixels.
     */
    public static BitmapFactory.Options createDecodeOptions(String path, int maxPixels) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sampleSize = 1;
        if (maxPixels > 0 && bounds.outWidth > 0 && bounds.outHeight > 0) {
            while ((long) (bounds.outWidth / sampleSize) * (bounds.outHeight / sampleSize) > maxPixels) {
                sampleSize *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return options;
    }

    public static BitmapFactory.Options getDecodeOptions(String path, int maxPixels) {
        return createDecodeOptions(path, maxPixels);
    }
}
