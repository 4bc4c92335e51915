/*
 * Downloads and installs an app upgrade off the UI thread. onPreExecute shows a cancelable
 * progress dialog. doInBackground resolves version info, requests the package URL, downloads the
 * zip while DownloadProgressListener feeds progress back, and unzips it to get the APK path.
 * onPostExecute installs on success, and otherwise opens the download page or offers a manual
 * upgrade. Both ending paths clear the context, dialog and version info.
 */
package com.sellelor.uc.biz.settings;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

/**
 * 升级的异步任务类
 */
public class UpgradeTask extends AsyncTask<Void, Float, ReturnMessage> {
    /**
     * Package-visible so UpgradeCancelListener can build its dialog; it is set to null once the
     * task ends.
     */
    Context context;
    /**
     * Package-visible so ReshowDialogClickListener can show it again; it is created in
     * onPreExecute.
     */
    Dialog progressDialog;
    private VersionInfo versionInfo;
    private TextView progressMsg;
    private String waitingMsg;
    long startTime;
    private ItemCallback<Float> progressListener;
    /**
     * Highest whole percent seen so far, starting at 0, so the shown progress never moves
     * backwards.
     */
    private int lastPercent;
    private boolean customClient = false;

    public UpgradeTask() {
        init();
    }

    /**
     * Every constructor reaches this, directly or through this(), so the flag and progress
     * listener are always set; the resources come from Utils.getApp() because the no-argument
     * constructor has no context.
     */
    private void init() {
        customClient = Utils.getApp().getResources().getBoolean(R.bool.custom_client);
        progressListener = new DownloadProgressListener(this);
    }

    /**
     * Leaves versionInfo null, so doInBackground looks it up remotely.
     */
    public UpgradeTask(Context context) {
        this();
        this.context = context;
    }

    public UpgradeTask(Context context, VersionInfo versionInfo) {
        this();
        this.context = context;
        this.versionInfo = versionInfo;
    }

    // publishProgress 为 protected，供同包的下载进度回调调用
    void publishDownloadProgress(Float percent) {
        // Called on the download thread; AsyncTask delivers the value to onProgressUpdate on the
        // UI thread.
        publishProgress(new Float[]{percent});
    }

    @Override
    protected void onPreExecute() {
        this.startTime = System.currentTimeMillis();
        waitingMsg = this.context.getString(R.string.common_waiting_msg);
        progressDialog = DialogUtil2.showProgressDialog(waitingMsg, context, new UpgradeCancelListener(this));
        // May be null if the dialog layout lacks that view, which onProgressUpdate checks.
        progressMsg = (TextView) progressDialog.findViewById(R.id.common_progress_msg);
        super.onPreExecute();
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        ReturnMessage returnMessage2;
        // A task built without VersionInfo looks it up here on the background thread; if none is
        // found it returns code -1 before any network request.
        if (this.versionInfo == null) {
            this.versionInfo = AppBootstrap.getRemoteVersionInfo();
            if (this.versionInfo == null) {
                return new ReturnMessage(-1);
            }
        }

        // Checked after the version lookup, so a custom client with no version info still gets -1;
        // otherwise it gets 169 with no download.
        if (customClient) {
            return new ReturnMessage(169);
        }

        // 请求成功时返回升级包的下载地址
        returnMessage2 = UcApi.getInstance().requestUpgrade(versionInfo.url, versionInfo.versionName);
        if (returnMessage2.isSuccess()) {
            String downUrl = (String) returnMessage2.body;
            if (!TextUtils.isEmpty(downUrl)) {
                // 升级包以程序名称与版本号加后缀.zip保存
                String completeDownUrl = Constants2.getSettingsUrl(downUrl, false);
                // For example, app_name "App" and versionName "2.1" give the download dir string
                // followed by App_2.1.zip; the strings are joined directly with no separator
                // added.
                String zipPath = AppDirectories.getDownloadDir() + context.getString(R.string.app_name) + "_" + versionInfo.versionName + ".zip";
                File zipFile = new File(zipPath);
                // Removes any leftover zip with the same name and creates the parent directory
                // before downloading.
                FileUtil.deleteFile(zipFile.getAbsolutePath());
                FileUtil.ensureDirectory(zipFile.getParent());
                returnMessage2 = UcApi.getInstance().downloadFile(completeDownUrl, zipFile.getAbsolutePath(), progressListener);

                if (returnMessage2.isSuccess() && zipFile.exists()) {
                    try {
                        LogUtil.i("UpgradeTask", "unzipFile->zipPath = %s, zipSize = %d", zipPath, zipFile.length());
                        String tempPath = AppDirectories.getTempDir();
                        // The APK path is the string unzipFile returns with versionInfo.url
                        // appended.
                        String apkPath = ZipUtils.unzipFile(zipFile, tempPath) + versionInfo.url;
                        returnMessage2.body = apkPath;
                        // The zip is deleted only after a successful unzip; on a zip or IO failure
                        // it stays on disk and errorCode becomes 173.
                        zipFile.delete();

                    } catch (ZipException e) {
                        LogUtil.e("UpgradeTask", "unzipFile-> zip exception: %s", e.getMessage());
                        returnMessage2.errorCode = 173;
                    } catch (IOException e) {
                        LogUtil.e("UpgradeTask", "unzipFile-> io exception: %s", e.getMessage());
                        returnMessage2.errorCode = 173;
                    }
                }
            } else {
                // A successful response with an empty download URL is turned into error code 173.
                returnMessage2.errorCode = 173;
            }
        }
        // A failed requestUpgrade or downloadFile response is returned as it is.
        return returnMessage2;
    }

    @Override
    protected void onCancelled() {
        // Runs on the UI thread in place of onPostExecute after cancel(true), and clears the same
        // references.
        LogUtil.i("UpgradeTask", "onCancelled->user has cancelled the upgrade task");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        versionInfo = null;
        progressDialog = null;
        context = null;
        super.onCancelled();
    }

    @Override
    protected void onProgressUpdate(Float... values) {
        // Example: 0.257 gives 25; a later 0.24 gives 24, which is ignored, so the text stays at
        // 25%.
        int currentPercent = (int) (values[0] * 100);
        if (currentPercent > lastPercent) {
            lastPercent = currentPercent; // current percent is bigger than the last percent, update it
        }

        // The plain waiting message stays until progress reaches at least 1%.
        if ((lastPercent > 0) && (progressMsg != null)) {
            progressMsg.setText(waitingMsg + lastPercent + "%");
        }
    }

    @Override
    protected void onPostExecute(final ReturnMessage result) {
        super.onPostExecute(result);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (result.isSuccess()) {
            // The version is recorded before the install of the APK path built in doInBackground
            // starts.
            DeviceInfoUtil.addVersionRecord(versionInfo);
            String apkPath = (String) result.body;
            LogUtil.i("UpgradeTask", "onPostExecute->apkPath = %s, apkSize = %d", apkPath, FileUtil.getFileLength(apkPath));
            DeviceInfoUtil.installApk(context, apkPath);
        } else {
            // A custom client never downloads, so it goes straight to the download page without a
            // prompt.
            if (customClient) {
                String downUrl = Constants2.getSettingsUrl("/tb/client/download-html/download.php", false);
                Uri uri = Uri.parse(downUrl);
                DeviceInfoUtil.openUri(uri, context);
            } else {
                // 升级失败，提示用户访问升级页面去手动升级
                showManualUpgradePrompt(context);
            }
        }
        versionInfo = null;
        progressDialog = null;
        context = null;
    }

    /**
     * The listener takes its context from the clicked dialog, because onPostExecute clears this
     * task's context right after the prompt is shown.
     */
    private void showManualUpgradePrompt(Context context) {
        ManualDownloadClickListener manualDownloadClickListener = new ManualDownloadClickListener(this);
        DialogUtil2.showConfirmDialog(context.getString(R.string.common_prompt_dialog_title)
                , context.getString(R.string.launch_manual_upgrade_dialog_message)
                , context.getString(R.string.common_confirm_btn_title)
                , context.getString(R.string.common_cancel_btn_title)
                , context
                , manualDownloadClickListener
                , manualDownloadClickListener
                , false);
    }
}
