/*
 * Starts background bitmap loads for image views and keeps a shared in-memory bitmap cache.
 * Requests are grouped by path in pendingViews. The first view asking for a path starts a
 * LocalAssetBitmapTask or FileBitmapTask on a shared executor, and later views for the same path
 * join that path's set without starting a new task. The executor and the cache are built lazily
 * and both are dropped by shutdown, after which the next load builds a fresh executor.
 */
package com.sellelor.uc.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageLoader2
{
    /**
     * Maps each requested path to the views waiting on it; the load methods fill it and shutdown
     * empties it.
     */
    public static Map<String, Set<ImageView>> pendingViews = new HashMap<String, Set<ImageView>>();

    private static ExecutorService executor;
    
    private static LruCache<String, Bitmap> bitmapCache;

    /**
     * Pixel budget for decoding, computed once from the screen width by getDecodeOptions; zero
     * means it is not yet computed.
     */
    private static int thumbPixelCount = 0;
    
    public static void loadLocalImage(Context context, String path, ImageView imageView, int defaultResId)
    {
        // Rebuilt when absent or shut down: 5 core threads, up to 10 threads, idle threads kept
        // for 10 seconds.
        if (executor == null || executor.isShutdown())
            executor = new ThreadPoolExecutor(5, 10, 10, TimeUnit.SECONDS, new TaskQueue(Integer.MAX_VALUE));
        
        if (pendingViews.containsKey(path)) {
            Set<ImageView> pendingSet = pendingViews.get(path);
            // The tag records the path this view last requested, so a view reused for another path
            // carries the new one.
            imageView.setTag(path);
            pendingSet.add(imageView);
        } else {
            Set<ImageView> imageViewSet = new HashSet<ImageView>();
            imageViewSet.add(imageView);
            pendingViews.put(path, imageViewSet);
            imageView.setTag(path);
            
            LocalAssetBitmapTask task = new LocalAssetBitmapTask(context, path, imageView , defaultResId);
            task.executeOnExecutor(executor);
        }
    }
    
    public static void loadRemoteImage(Context context, String path, ImageView imageView, int defaultResId) 
    {
        if (executor == null || executor.isShutdown())
            executor = new ThreadPoolExecutor(5, 10, 10, TimeUnit.SECONDS, new TaskQueue(Integer.MAX_VALUE));

        if (pendingViews.containsKey(path)) {
            Set<ImageView> pendingSet = pendingViews.get(path);
            imageView.setTag(path);
            pendingSet.add(imageView);
        } else {
            Set<ImageView> imageViewSet = new HashSet<ImageView>();
            imageViewSet.add(imageView);
            pendingViews.put(path, imageViewSet);
            imageView.setTag(path);

            FileBitmapTask task = new FileBitmapTask(context, path, imageView, defaultResId);
            task.executeOnExecutor(executor);
        }
    }

    public static void shutdown()
    {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        pendingViews.clear();
        bitmapCache = null;
    }

    /**
     * Synchronized so that concurrent first puts create a single cache; its size is an eighth of
     * maxMemory, e.g. 268435456 gives 33554432.
     */
    public static synchronized void putBitmap(String path, Bitmap bitmap){
        if(bitmapCache == null){
            int maxMemory = (int) Runtime.getRuntime().maxMemory();
            int cacheSize = maxMemory / 8;
            bitmapCache = new BitmapLruCache(cacheSize);
        }
        bitmapCache.put(path, bitmap);
    }


    /**
     * Returns null before the first put and after shutdown, since the cache exists only between
     * those points.
     */
    public static Bitmap getBitmap(String path){
        if(bitmapCache != null){
            return bitmapCache.get(path);
        } else {
            return null;
        }
    }

    public static BitmapFactory.Options getDecodeOptions(Context context, String path){
        // Width over three, squared: a 1080-pixel-wide screen gives 360 and then 129600 pixels.
        if(thumbPixelCount <= 0) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); //屏幕尺寸的单位是像素
            int screenWidth = display.getWidth();
            int chatImgWedth = screenWidth / 3;
            thumbPixelCount = chatImgWedth * chatImgWedth;
        }
        return BitmapUtil.createDecodeOptions(path, thumbPixelCount);
    }
}
