/*
 * Applies an in-app language choice, saved in the default shared preferences under "language", to
 * the application's resources. When nothing is saved, the fallback is the system language recorded
 * when the instance was built. saveLanguage only records a code. refreshLanguage then compares
 * that code with the current resource configuration and, only on a mismatch, builds a Locale,
 * makes it the JVM default and pushes the updated configuration. The other helpers inspect the
 * device locale or a string resource, or map the saved code to a region tag.
 */
package com.cydelix.tangmeeting.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import com.cydelix.tangmeeting.R;

import java.util.Locale;

/**
 * 多语言切换工具类
 * 备注：此类应该单例
 */
public class LanguageSettingUtil {

    public static final String CHINESE = "zh";
    public static final String ENGLISH = "en";
    public static final String JAPANESE = "ja";

    private static LanguageSettingUtil singleton;

    private Context mContext;
    //系统默认值
    private Locale defaultLocale = Locale.getDefault();
    /**
     * Captured once per instance; after reset, a new instance records whatever default getLocale
     * last set rather than the original system language.
     */
    private String defaultLanguage = defaultLocale.getLanguage();

    private LanguageSettingUtil(Context context) {
        // Keeps the application context, so the instance does not hold on to a passed Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * 获取实例
     */
    public static LanguageSettingUtil getInstance(Context context) {
        if (singleton == null) {
            synchronized (LanguageSettingUtil.class) {
                singleton = new LanguageSettingUtil(context);
            }
        }
        return singleton;
    }

    /**
     * 更新语言
     * 如果语言未发生变化，不会更新
     */
    public void refreshLanguage() {
        String settingLanguage = getLanguage();
        Resources resources = mContext.getResources();
        Configuration config = resources.getConfiguration();
        //直接判断getLocale与getConfiguration().Locale()
        String current = config.locale.getLanguage();
        // Compares language codes only, so a saved "zh" matches a current zh_TW configuration and
        // no update is made.
        if (!current.equals(settingLanguage)) {
            resources.updateConfiguration(getUpdatedLocaleConfig(settingLanguage), resources.getDisplayMetrics());
        }
    }

    /**
     * 清除资源
     */
    public void reset() {
        singleton = null;
    }

    /**
     * 返回要设置的语言配置
     */
    private Configuration getUpdatedLocaleConfig(String language) {
        Resources resources = mContext.getResources();
        Configuration conf = resources.getConfiguration();
        conf.locale = getLocale(language);
        return conf;
    }

    /**
     * 根据文字设置Locale
     */
    public Locale getLocale(String language) {
        Locale newLocale = new Locale(language);
        // Also changes Locale.getDefault for the whole process, which isChinese reads below API
        // 24.
        Locale.setDefault(newLocale);
        return newLocale;
    }

    /**
     * 获取应用内当前设置语言
     */
    public String getLanguage() {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString("language", defaultLanguage);
    }

    /**
     * 设置语言
     */
    public void saveLanguage(String language) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("language", language).commit();
    }

    /**
     * 获取APP本身默认语言
     */
    public String getAppLanguage() {
        return mContext.getResources().getString(R.string.gnet_app_language);
    }

    public boolean isChinese() {

        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        String language = locale.getLanguage();
        String country = locale.getCountry();

        // Needs both parts: zh_CN gives true, while zh_TW or a bare zh gives false.
        return language.equals("zh") && country.equals("CN");
    }

    public boolean isSimpleChinese() {
        return mContext.getResources().getString(R.string.gnet_app_language).equals("zh_CN");
    }

    public String getLanguageString() {
        String language = getLanguage();
        String lan = "en-US";
        // Unknown codes keep the en-US default; for example "fr" gives "en-US", while "ja" gives
        // "ja-JP".
        switch (language) {
            case CHINESE:
                lan = "zh-CN";
                break;
            case ENGLISH:
                lan = "en-US";
                break;
            case JAPANESE:
                lan = "ja-JP";
                break;
            default:
                break;
        }
        return lan;
    }
}
