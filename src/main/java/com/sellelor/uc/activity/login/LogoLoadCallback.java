/*
 * Handles the logo list for the main login screen. It chooses the entry whose port-times-type
 * product is nearest the screen's pixel count, then opens the cached file or downloads it with
 * LogoDownloadTask. A failed or empty result, a null body, a blank address, a failed download or
 * an exception ends in finishLoginFlow; a cache hit or a finished download goes to
 * openOtherCompanyLogo. The cache counts only when the file exists and its URL equals the stored
 * company_logo_url value.
 */
package com.sellelor.uc.activity.login;

import android.text.TextUtils;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.biz.settings.ServerInfo;

import java.io.File;
import java.util.List;

/**
 * Logo Load Callback
 *
 */
class LogoLoadCallback implements ItemCallback<ReturnMessage> {

    final LoginActivity activity;
    final int width;
    final int height;

    LogoLoadCallback(LoginActivity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onItem(ReturnMessage returnMsg) {
        try {
            if (!returnMsg.isSuccess()) {
                activity.finishLoginFlow();
                return;
            }
            if (returnMsg.body == null) {
                activity.finishLoginFlow();
                return;
            }
            List<ServerInfo> logoList = (List<ServerInfo>) returnMsg.body;
            if (logoList.isEmpty()) {
                activity.finishLoginFlow();
                return;
            }

            // Closest-size search, where ties go to the later entry because of <=. For a 720x1280
            // screen (921600) with products 921600, 2073600 and 921600, the differences are 0,
            // 1152000 and 0, so index 2 wins.
            double screenSize = width * height;
            double diff = screenSize - (logoList.get(0).port * logoList.get(0).type);
            double lastValue = Math.abs(diff);
            int index = 0;

            if (logoList.size() > 1) {
                for (int k = 1; k < logoList.size(); k++) {
                    double logoSize = logoList.get(k).port * logoList.get(k).type;
                    diff = screenSize - logoSize;

                    double value = Math.abs(diff);
                    if (value <= lastValue) {
                        lastValue = value;
                        index = k;
                    }
                }
            }

            String logoUrl = logoList.get(index).address;
            if (TextUtils.isEmpty(logoUrl)) {
                activity.finishLoginFlow();
                return;
            }

            String logoPath = AppDirectories.getDownloadDir() + "welcome/";
            FileUtil.ensureDirectory(logoPath);

            // Takes the name after the last slash, so a/b/logo.png becomes logo.png under the
            // welcome folder; with no slash, or a trailing one, the full URL is appended instead.
            int index2 = logoUrl.lastIndexOf("/");
            String file = logoUrl;
            if ((index2 != -1) && (index2 + 1 < logoUrl.length())) {
                file = logoUrl.substring(index2 + 1);
            }

            file = logoPath + file;
            File logoFile = new File(file);
            String savedLogoUrl = ConfigManager.getInstance().getStringValue("company_logo_url");
            if (logoFile.exists() && logoUrl.equals(savedLogoUrl)) {
                activity.openOtherCompanyLogo(file);
            } else {
                // Both callbacks return Unit.INSTANCE because the download task takes Kotlin
                // function types; on success the saved path is opened, on failure the flow ends.
                new LogoDownloadTask(logoUrl, file, logoPath, path -> {
                    activity.openOtherCompanyLogo(path);
                    return kotlin.Unit.INSTANCE;
                }, () -> {
                    activity.finishLoginFlow();
                    return kotlin.Unit.INSTANCE;
                }).executeOnExecutor(ExecutorUtil.defaultExecutor, new Void[]{});
            }
        } catch (Exception e) {
            activity.finishLoginFlow();
        }
    }

}
