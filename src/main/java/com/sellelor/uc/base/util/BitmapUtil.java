package com.sellelor.uc.base.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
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

    // ---- taking, picking and cropping a picture (the avatar screens) ----

    /** The request codes the screens' onActivityResult take these answers by. */
    public static final int REQUEST_TAKE_PHOTO = 2;
    public static final int REQUEST_CROP = 7;
    public static final int REQUEST_PICK_PICTURE = 8;
    public static final int REQUEST_PREVIEW_CAPTURED = 5;

    private static final String CLIP_PHOTO_ACTIVITY = "com.sellelor.uc.activity.settings.ClipPhotoActivity";
    private static final String FILE_PROVIDER_AUTHORITY = "com.sellelor.uc.common.fileprovider";

    /** Opens the camera to take a photo into the file at the path (answer: {@link #REQUEST_TAKE_PHOTO}). */
    public static void takePhoto(Activity activity, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Uri output = androidx.core.content.FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public static void openCamera(Activity activity, String path) {
        takePhoto(activity, path);
    }

    public static void startCamera(Activity activity, String path) {
        takePhoto(activity, path);
    }

    /** Opens the gallery to pick a picture (answer: {@link #REQUEST_PICK_PICTURE}). */
    public static void choosePicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_PICTURE);
    }

    public static void pickImage(Activity activity) {
        choosePicture(activity);
    }

    public static void openAlbum(Activity activity) {
        choosePicture(activity);
    }

    /** Opens the clipping screen on the picture at the path (answer: {@link #REQUEST_CROP}, the clip's path). */
    public static void cropImage(Activity activity, String path) {
        Intent intent = new Intent().setClassName(activity, CLIP_PHOTO_ACTIVITY);
        intent.putExtra("extra_file_name", path);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** Opens the clipping screen on a picture handed over as a bitmap. */
    public static void cropImage(Activity activity, Bitmap bitmap) {
        Intent intent = new Intent().setClassName(activity, CLIP_PHOTO_ACTIVITY);
        intent.putExtra("data", bmpToByteArray(bitmap, false));
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static void cropBitmap(Activity activity, Bitmap bitmap) {
        cropImage(activity, bitmap);
    }

    /** A photo just taken for an avatar goes to the clipping screen (answer: {@link #REQUEST_PREVIEW_CAPTURED}). */
    public static void previewAvatar(Activity activity, String path) {
        Intent intent = new Intent().setClassName(activity, CLIP_PHOTO_ACTIVITY);
        intent.putExtra("extra_file_name", path);
        activity.startActivityForResult(intent, REQUEST_PREVIEW_CAPTURED);
    }

    /** Shows a message's picture (a local file or the Base64 thumbnail it carries) in the view; nothing when neither decodes. */
    public static void showImage(android.widget.ImageView view, String pathOrThumb) {
        Bitmap bitmap = decodeBitmap(pathOrThumb);
        if (view != null && bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public static void displayImage(android.widget.ImageView view, String pathOrThumb) {
        showImage(view, pathOrThumb);
    }

    /** A copy of the bitmap with its corners rounded to the given radius in pixels. */
    public static Bitmap toRoundCorner(Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(out);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        android.graphics.RectF rect = new android.graphics.RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    /** The bitmap re-encoded as JPEG at falling quality until it takes at most maxBytes (down to quality 10). */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxBytes) {
        if (bitmap == null) {
            return null;
        }
        int quality = 100;
        byte[] bytes = toCompressedBytes(bitmap, quality);
        while (bytes.length > maxBytes && quality > 10) {
            quality -= 10;
            bytes = toCompressedBytes(bitmap, quality);
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The whole content of a local file, or null when it can't be read. */
    public static byte[] readBytes(String path) {
        if (path == null) {
            return null;
        }
        try {
            return java.nio.file.Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the picture at the source path as a JPEG at the destination, turned upright; false when it can't. */
    public static boolean saveAsJpg(String sourcePath, String destPath) {
        Bitmap bitmap = correctOrientation(sourcePath, getBitmap(sourcePath));
        if (bitmap == null || destPath == null) {
            return false;
        }
        return saveBitmap(bitmap, destPath);
    }

    /** A picture message's content for a local image: its path, file name, size and Base64 thumbnail. */
    public static com.sellelor.imlib.thrift.MediaContent buildImageContent(String path) {
        com.sellelor.imlib.thrift.MediaContent content = new com.sellelor.imlib.thrift.MediaContent();
        content.media_type = com.sellelor.imlib.thrift.ChatMediaType.MediaTypeImage;
        content.media_down_url = path;
        File file = new File(path);
        content.media_filename = file.getName();
        content.media_filesize = (int) file.length();
        content.setMedia_filesizeIsSet(true);
        content.media_thumb = encodeThumb(toCompressedBytes(android.media.ThumbnailUtils.createImageThumbnail(path,
                MediaStore.Images.Thumbnails.MINI_KIND), 10));
        content.setMedia_thumbIsSet(true);
        return content;
    }

    /** Where a message picture downloaded from this address is kept: the image folder, the address's file name
     *  (with the given parts joined after it), ".jpg"; a local path stays as it is. */
    public static String getImageLocalPath(String url, String... parts) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("/")) {
            return url;
        }
        StringBuilder name = new StringBuilder(FileNameUtil.getFileName(url));
        if (parts != null) {
            for (String part : parts) {
                name.append(part);
            }
        }
        return com.sellelor.uc.base.common.AppDirectories.getImageDir() + name + ".jpg";
    }

    public static String getCachePath(String url, String... parts) {
        return getImageLocalPath(url, parts);
    }

    public static String getCachedImagePath(String url) {
        return getImageLocalPath(url);
    }

    /** Whether the picture of this message content is on the device. */
    public static boolean isCached(com.sellelor.imlib.thrift.MediaContent content) {
        return content != null && FileUtil.fileExists(getImageLocalPath(content.media_down_url));
    }

    /** Deletes the kept copy of a message picture (or the local file a sent one was taken from). */
    public static void deleteImage(String url) {
        String path = getImageLocalPath(url);
        if (path != null) {
            FileUtil.deleteFile(path);
        }
    }

    /** A photo just taken for a message goes to the preview screen (answer: {@link #REQUEST_PREVIEW_CAPTURED}). */
    public static void previewImage(Activity activity, String path) {
        Intent intent = new Intent().setClassName(activity, "com.sellelor.uc.activity.chat.ShootImagePreviewActivity");
        intent.putExtra("extra_file_path", path);
        activity.startActivityForResult(intent, REQUEST_PREVIEW_CAPTURED);
    }

    /** Copies a picture into the phone's picture folder. Codes: 0 saved (body: the copy's path), 203 no such file,
     *  202 no external storage, 201 not enough room, -1 the copy failed. */
    public static com.sellelor.uc.base.common.ReturnMessage saveToPhone(android.content.Context context, String path) {
        return copyToPublicDir(path, android.os.Environment.DIRECTORY_PICTURES);
    }

    /** Copies a video (or any media file) into the phone's camera folder, with the codes of {@link #saveToPhone}. */
    public static com.sellelor.uc.base.common.ReturnMessage saveMediaFile(android.content.Context context, String path) {
        return copyToPublicDir(path, android.os.Environment.DIRECTORY_DCIM);
    }

    private static com.sellelor.uc.base.common.ReturnMessage copyToPublicDir(String path, String type) {
        com.sellelor.uc.base.common.ReturnMessage rm = new com.sellelor.uc.base.common.ReturnMessage(-1);
        if (path == null || !FileUtil.fileExists(path)) {
            rm.errorCode = 203;
            return rm;
        }
        if (!android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            rm.errorCode = 202;
            return rm;
        }
        File dir = android.os.Environment.getExternalStoragePublicDirectory(type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (dir.getUsableSpace() < new File(path).length()) {
            rm.errorCode = 201;
            return rm;
        }
        String target = new File(dir, new File(path).getName()).getAbsolutePath();
        if (FileUtil.copyFile(path, target, true)) {
            rm.errorCode = 0;
            rm.body = target;
        }
        return rm;
    }
}
