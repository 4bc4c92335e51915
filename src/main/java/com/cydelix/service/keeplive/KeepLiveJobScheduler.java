/*
 * A job service that, while its job runs, checks once a minute on a handler whether
 * KeepLiveService is among the running services, and starts it if it is not. onStartJob starts the
 * self-rescheduling check and returns true so the job stays active. onStopJob cancels the check
 * and stops the service. It also sets a flag that keeps any later onStartJob call from restarting
 * the loop.
 */
package com.cydelix.service.keeplive;

import android.app.ActivityManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import java.util.List;

public class KeepLiveJobScheduler extends JobService {

    /**
     * Created with the looper of the thread that constructs the service, which for a service is
     * the main thread, so every check runs there.
     */
    private Handler mHandler = new Handler();
    private boolean isJobStop = false;

    public static boolean isServiceExisted(Context context, String className) {

        boolean isExisted = false;
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);

        // No running services means no match, so the lookup ends early with false.
        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            // Exact match on the fully qualified class name, such as the value of
            // KeepLiveService.class.getName().
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isExisted = true;
                break;
            }
        }
        return isExisted;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler.removeCallbacks(keepLiveRunnable);
    }

    private Runnable keepLiveRunnable = new Runnable() {
        @Override
        public void run() {

            Log.d("KeepLiveJobScheduler", "checkService");

            boolean isServiceRunning = isServiceExisted(
                    KeepLiveJobScheduler.this, KeepLiveService.class.getName());

            if (!isServiceRunning) {
                Intent i = new Intent(KeepLiveJobScheduler.this, KeepLiveService.class);
                startService(i);
            }

            // Reposts itself, so the check repeats every 60,000 ms until removeCallbacks cancels
            // it.
            mHandler.postDelayed(this, 1000 * 60);
            // set delay 1 minute
        }
    };

    @Override
    public boolean onStartJob(JobParameters params) {
        if (!isJobStop) {
            Log.d("KeepLiveJobScheduler", "onStartJob");
            // Removing first keeps a single check chain alive when the job is started again.
            mHandler.removeCallbacks(keepLiveRunnable);
            mHandler.post(keepLiveRunnable);
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d("KeepLiveJobScheduler", "onStopJob");
        isJobStop = true;
        mHandler.removeCallbacks(keepLiveRunnable);
        Intent service = new Intent(KeepLiveJobScheduler.this, KeepLiveService.class);
        stopService(service);
        // Returning false tells the scheduler not to reschedule this job.
        return false;
    }
}
