/*
 * Shows an animated loading GIF and lets other code close the screen through the static finishSelf
 * without holding a reference to it. The latest instance is kept in a static weak reference, so
 * the activity can still be garbage collected.
 */
package com.sellelor.uc.activity.conf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;

import java.lang.ref.WeakReference;

public class LinkLoadingActivty extends Activity
{
    private static WeakReference<LinkLoadingActivty> instance;


    public static void finishSelf()
    {
        LogUtil.info("LinkLoadingActivty", "finish activity self");
        // Does nothing when no instance has been created or the last one has been collected.
        if(instance == null || instance.get() == null) {
            return;
        }

        instance.get().finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // Each new instance replaces the reference, so finishSelf only finishes the most recent
        // one.
        instance = new WeakReference<LinkLoadingActivty>(this);
        setContentView(R.layout.link_loading_layout);
        ImageView gif = findViewById(R.id.link_load_iv);
        // The GIF is loaded from a raw resource, and Glide caches the decoded resource on disk.
        Glide.with(this).asGif()
                .load(Integer.valueOf(R.raw.ws_loading_link_blue))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(gif);
    }
}
