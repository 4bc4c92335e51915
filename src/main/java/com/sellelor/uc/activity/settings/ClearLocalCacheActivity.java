/*
 * Shows how much storage the app uses and clears its caches. At start queryPackageSize finds the
 * app size: on API 26 and above through StorageStatsManager for each storage volume, and below
 * that through a reflective call to PackageManager.getPackageSizeInfo whose result arrives in a
 * CacheStatsObserver. If the query cannot be made, a toast is shown and the screen finishes. Sizes
 * reach the CacheSizeHandler as messages keyed by SIZE_KEY. The clear button disables itself and
 * posts a ClearCacheRunnable to the same handler, and the static CacheCleaner helpers do the
 * deleting.
 */
package com.sellelor.uc.activity.settings;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.view.PieRingView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

public class ClearLocalCacheActivity extends BaseActivity
    implements View.OnClickListener {
    /**
     * Static and shared with the nested CacheCleaner, which logs under the same tag.
     */
    static String TAG = ClearLocalCacheActivity.class.getSimpleName();

    Context context;

    /** 清缓存按钮 */
    Button clearButton;
    PieRingView pieRingView;

    TextView cacheInstructionText;

    /** 存储信息：本应用占用、其他占用、剩余可用 */
    TextView beeTextInfo;
    TextView otherTextInfo;
    TextView availableTextInfo;

    private final int initialState = 0;

    private TitleBar titleBar;

    /**
     * Bundle key under which reportSdCacheSize sends the total byte count to the handler.
     */
    static String SIZE_KEY = "bee_appsize";

    /**
     * Carries both the size messages and the delayed clear runnable, so the single
     * removeCallbacksAndMessages call in onDestroy cancels both.
     */
    private Handler handler;

    /**
     * Set once any storage volume query succeeds; on API 26 and above it is the return value of
     * queryPackageSize.
     */
    private boolean sizeKnown = false;
    /**
     * Total in bytes: reset to a volume's app bytes and then increased by the size of the external
     * root folder.
     */
    public long TotalCacheSize = 0;
    public long codeCacheSize = 0;
    public long dataSize = 0;

    /**
     * The handler is built at construction, so it already exists when onCreate starts the size
     * query.
     */
    public ClearLocalCacheActivity() {
        this.handler = new CacheSizeHandler(this);
    }

    /**
     * Only the failure path is handled here; on success the sizes reach the screen later through
     * the handler.
     */
    private void initData() {
        // 获取APP内存大小信息
        boolean result = queryPackageSize(context);
        if (!result) {
            LogUtil.error(TAG, "getPackageSizeInfo failed!");
            Toast.makeText(context, R.string.setting_base_getapp_package_info_failed, Toast.LENGTH_LONG)
                .show();
            finish();
            return;
        }
    }

    private void initView() {
        pieRingView = (PieRingView) findViewById(R.id.ring_pieinfo_view);
        clearButton = (Button) findViewById(R.id.clear_cache_btn);

        cacheInstructionText = (TextView) findViewById(R.id.cache_instruction_txt);

        beeTextInfo = (TextView) findViewById(R.id.bee_text_info);
        otherTextInfo = (TextView) findViewById(R.id.other_text_info);
        availableTextInfo = (TextView) findViewById(R.id.available_text_info);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.setting_base_clear_local_cache);
        clearButton.setOnClickListener(this);
    }

    /**
     * Adds the size of AppDirectories.getRootDir() when that folder exists, then sends the running
     * total. For example, 50 MB of app bytes plus a 20 MB folder sends 70 MB.
     */
    final void reportSdCacheSize(){
        File file = new File(AppDirectories.getRootDir());
        if(file.exists()){
            long size = FileUtil.getFolderSize(file);
            TotalCacheSize += size;
            LogUtil.info(TAG, "sd cache size = " + size);
        }

        Message msg = handler.obtainMessage();
        Bundle b = new Bundle();
        b.putLong(SIZE_KEY,TotalCacheSize);
        msg.setData(b);

        handler.sendMessage(msg);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The button is made unclickable so repeated taps cannot queue a second clean; the
        // runnable receives the popup and starts 600 ms later.
        if (v.getId() == R.id.clear_cache_btn) {
            final PopupWindow pop = DialogUtil2.showPopupMessageAt(context, v, getString(R.string.setting_base_clear_caching));

            clearButton.setClickable(false);
            handler.postDelayed(new ClearCacheRunnable(this, pop), 600);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_cache_layout);

        LogUtil.info(TAG, "onCreate");

        context = this;
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(ClearLocalCacheActivity.class.getSimpleName(), "onDestroy");
        // Drops pending size messages and any clear runnable that has not started yet, so neither
        // runs against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns true on API 26 and above only if at least one volume was queried successfully. Below
     * API 26, true only means the hidden call was invoked, and the sizes come later through the
     * observer.
     */
    public boolean queryPackageSize(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StorageStatsManager storageStatsManager = (StorageStatsManager) getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            if (storageStatsManager != null && storageManager != null) {
                List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
                UserHandle user = Process.myUserHandle();
                for (StorageVolume volume : storageVolumes) {
                    try {
                        String uuidStr = volume.getUuid();
                        // A null UUID marks the primary shared volume, which StorageStatsManager
                        // addresses as StorageManager.UUID_DEFAULT.
                        UUID uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                        // An exception for one volume is printed and the loop moves on to the next
                        // volume.
                        StorageStats stats = storageStatsManager.queryStatsForPackage(uuid, getPackageName(), user);
                        LogUtil.info(TAG, "getAppBytes:" + TextHelper.formatSize( stats.getAppBytes()) + " getCacheBytes:" + TextHelper.formatSize( stats.getCacheBytes()) + " getDataBytes:" + TextHelper.formatSize( stats.getDataBytes()));
                        // Assigns rather than adds, so each volume's report starts from that
                        // volume's app bytes and not from the previous total.
                        TotalCacheSize = stats.getAppBytes();
                        sizeKnown = true;
                        reportSdCacheSize();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return sizeKnown;
            } else {
                return false;
            }
        }else {
            try {
                // 通过反射机制获得该隐藏函数
                Method getPackageSizeInfo = PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                // 调用该函数，并且给其分配参数 ，待调用流程完成后会回调CacheStatsObserver类的函数
                getPackageSizeInfo.invoke(context.getPackageManager(), context.getPackageName(), new CacheStatsObserver(this, context));
                return true;
            } catch (Throwable e) {
                Log.e(TAG, "invoke getPackageSizeInfo failed: " + e);
                e.printStackTrace();
            }

            return false;
        }
    }

    /**
     * Static deletion helpers; clearAll is the public entry and clears the internal cache, the
     * media folders, the external root and then each extra path, in that order.
     */
    public static class CacheCleaner {
        /**
         * Deletes the contents of getCacheDir() through deleteFiles, so the cache directory itself
         * remains.
         */
        private static void clearInternalCache(Context context) {
            File cacheDir = context.getCacheDir();
            LogUtil.debug(TAG, "delete " + cacheDir);
            deleteFiles(cacheDir);
        }

        /**
         * Removes a fixed set of subfolders under the internal root directory.
         */
        private static void clearMediaFolders() {
            FileUtil.removeDirectory(AppDirectories.getInternalRootDir() + "video/");
            FileUtil.removeDirectory(AppDirectories.getInternalRootDir() + "image/");
            FileUtil.removeDirectory(AppDirectories.getInternalRootDir() + "voice/");
            FileUtil.removeDirectory(AppDirectories.getInternalRootDir() + "avatar/");
            FileUtil.removeDirectory(AppDirectories.getInternalRootDir() + "docs/");
            FileUtil.removeDirectory(AppDirectories.getInternalRootDir() + "temp/");
            FileUtil.removeDirectory(AppDirectories.getInternalRootDir() + "download/");
        }

        private static void deleteDirectory(String dir) {
            LogUtil.debug(TAG, "delete " + dir);
            deleteFiles(new File(dir));
        }

        private static void clearSdCache(){
            FileUtil.removeDirectory(AppDirectories.getRootDir());
        }

        /**
         * All children are deleted, subdirectories with their contents, and the directory itself
         * is kept. Missing paths and plain files are ignored.
         */
        private static void deleteFiles(File file) {
            if (file != null && file.exists() && file.isDirectory()) {
                File[] files = file.listFiles();
                for (File f : files) {
                    if (f.isDirectory()) {
                        // Children are emptied first, because File.delete fails on a directory
                        // that still has entries.
                        deleteFiles(f);
                    }
                    f.delete();
                }

                return;
            }
        }

        /**
         * Each entry of sdPaths is emptied but kept, as deleteFiles does; passing no paths clears
         * only the fixed locations.
         */
        public static void clearAll(Context context, String... sdPaths) {
            clearInternalCache(context);
            clearMediaFolders();
            clearSdCache();
            for (String s : sdPaths) {
                deleteDirectory(s);
            }
        }
    }
}
