package com.sellelor.sdk.control.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the user chose for the box-control screens (written from its callers), kept in preferences; without a
 * choice the system's.
 */
public final class LocaleUtils {
    public static final Locale LOCALE_ENGLISH = Locale.ENGLISH;
    public static final Locale LOCALE_CHINESE = Locale.SIMPLIFIED_CHINESE;

    private static final String PREFS = "gsdk_control_locale";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    private LocaleUtils() {
    }

    public static Locale getUserLocale(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String language = prefs.getString(KEY_LANGUAGE, null);
        if (language == null) {
            return Locale.getDefault();
        }
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    public static void saveUserLocale(Context context, Locale locale) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage()).putString(KEY_COUNTRY, locale.getCountry()).apply();
    }

    public static boolean isZh(Context context) {
        return "zh".equals(getUserLocale(context).getLanguage());
    }

    /** Applies the chosen language to the context's resources. */
    public static void changeAppLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(getUserLocale(context));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
