/*
 * Loads a bitmap from the app's assets on a background thread and caches it in ImageLoader2 under
 * the asset path. On the UI thread it applies the bitmap to each view registered for that path in
 * ImageLoader2.pendingViews. Views whose tag no longer matches the path are skipped. A failed load
 * shows the placeholder when a positive resource id was given, and the pending entry is cleared
 * once handled.
 */
package com.sellelor.uc.base.util;

import java.util.Set;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.sellelor.uc.base.log.LogUtil;

import java.io.InputStream;
import java.util.List;

class LocalAssetBitmapTask extends AsyncTask<Integer, Void, Bitmap>
{
    String assetPath;
    
    ImageView imageView;
    
    int placeholderResId;
    
    Context context;
    
    public LocalAssetBitmapTask(Context context, String assetPath, ImageView view, int placeholderResId)
    {
        super();
        
        this.context = context;
        this.assetPath = assetPath;
        this.imageView = view;
        this.placeholderResId = placeholderResId;
    }
    
    @Override
    protected Bitmap doInBackground(Integer... params)
    {
        if (!TextUtils.isEmpty(assetPath))
        {
            VideoUtil.isLocalVideo(assetPath);
            Bitmap bitmap;
            AssetManager assetManager = context.getAssets();
            if (assetManager == null)
            {
                return null;
            }
            
            // The stream stays null if open fails, so the finally block closes it only when it was
            // actually opened.
            InputStream is = null;
            try
            {
                is = assetManager.open(assetPath);
                bitmap = BitmapFactory.decodeStream(is);
            }
            catch (Exception e)
            {
                // Any open or decode failure is logged and treated as no bitmap rather than thrown
                // to the task.
                bitmap = null;
                LogUtil.error("LocalAssertBitmapLoadTask", "decodeStream Exception:" + e.getMessage());
            }
            finally
            {
                if (is != null)
                {
                    try
                    {
                        is.close();
                    }
                    catch (Exception e)
                    {
                        // A close failure is only logged; a bitmap already decoded is still cached
                        // and returned.
                        LogUtil.error("LocalAssertBitmapLoadTask", "close Exception:" + e.getMessage());
                    }
                }
            }
            
            if (bitmap != null)
            {
                ImageLoader2.putBitmap(assetPath, bitmap);
                return bitmap;
            }
        }
        
        return null;
    }
    
    @Override
    protected void onPostExecute(Bitmap bitmap)
    {
        // Views are updated only while the path has a pending entry; the entry is removed after
        // the loop, so each set is served once per load.
        if (ImageLoader2.pendingViews.containsKey(assetPath))
        {
            Set<ImageView> views = ImageLoader2.pendingViews.get(assetPath);
            for (ImageView imageView : views)
            {
                if (assetPath != null && assetPath.equals(imageView.getTag()))
                {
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
            
            ImageLoader2.pendingViews.remove(assetPath);
        }
    }
    
}
