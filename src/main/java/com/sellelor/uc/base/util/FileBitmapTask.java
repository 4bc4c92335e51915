/*
 * Decodes an image or video thumbnail from a file path on a background thread and stores it in
 * ImageLoader2's cache. Then, on the UI thread, it fills every view waiting on that path in
 * ImageLoader2.pendingViews. A view is updated only while its tag still equals the path, so views
 * reused for another path keep their content. The path's pending entry is removed afterwards in
 * either case.
 */
package com.sellelor.uc.base.util;

import java.util.Set;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.List;

class FileBitmapTask extends AsyncTask<Integer, Void, Bitmap>
{
    String path;

    ImageView imageView;

    int placeholderResId;

    Context context;

    public FileBitmapTask(Context context, String path, ImageView view, int placeholderResId)
    {
        super();

        this.context = context;
        this.path = path;
        this.imageView = view;
        this.placeholderResId = placeholderResId;
    }

    @Override
    protected Bitmap doInBackground(Integer... params)
    {
        if (!TextUtils.isEmpty(path))
        {
            Bitmap bitmap;
            if (VideoUtil.isLocalVideo(path))
            {
                bitmap = VideoUtil.getVideoThumbnail(path);
            }
            else
            {
                BitmapFactory.Options opts = ImageLoader2.getDecodeOptions(context, path);
                bitmap = BitmapFactory.decodeFile(path, opts);
            }

            // Only a non-null result is cached; a failed decode returns null so that waiting views
            // fall back to the placeholder.
            if (bitmap != null)
            {
                ImageLoader2.putBitmap(path, bitmap);
                return bitmap;
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap)
    {
        if (ImageLoader2.pendingViews.containsKey(path))
        {
            Set<ImageView> views = ImageLoader2.pendingViews.get(path);
            for (ImageView imageView : views)
            {
                if (path != null && path.equals(imageView.getTag()))
                {
                    // With no bitmap, the placeholder is shown only if placeholderResId is
                    // positive; otherwise the view is left as it was.
                    if (bitmap != null)
                    {
                        imageView.setImageBitmap(bitmap);
                    }
                    else if (placeholderResId > 0)
                    {
                        imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), placeholderResId));
                    }
                }
            }

            ImageLoader2.pendingViews.remove(path);
        }
    }

}
