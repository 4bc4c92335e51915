/*
 * Lazily created singleton that launches ImportantPixelActivity when the screen is off and later
 * finishes whichever activity was registered through setActivity. It holds the application context
 * for launches and only a weak reference to the registered activity. finishActivity acts only
 * after setActivity was called with an activity that is still reachable.
 */
package com.sellelor.uc.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.activity.ImportantPixelActivity;
import com.sellelor.uc.base.log.LogUtil;

import java.lang.ref.WeakReference;

public class PixelManager
{

    private static PixelManager instance = null;

    private Context context;
    private WeakReference<Activity> activityRef;

    private PixelManager()
    {
        context = MyApplication.getAppContext();
    }

    public static PixelManager getInstance()
    {
        if (instance == null)
        {
            instance = new PixelManager();
        }

        return instance;
    }

    public void setActivity(Activity activity)
    {
        // A weak reference lets the activity be garbage-collected once finished elsewhere, rather
        // than being kept alive by this singleton.
        activityRef = new WeakReference<>(activity);
    }

    public void wakeUpScreen()
    {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null)
        {
            if (!powerManager.isScreenOn())
            {
                Intent intent = new Intent(context, ImportantPixelActivity.class);
                // NEW_TASK is needed because the launch comes from the application context, not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    public void finishActivity()
    {
        if (activityRef != null)
        {
            Activity activity = activityRef.get();
            if (activity != null)
            {
                LogUtil.warn("PixelManager", "finish ImportantPixelActivity success");
                activity.finish();
            }
        }
    }

}
