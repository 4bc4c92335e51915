/*
 * Holds the support-page settings: URLs built from the cached cluster address, a persisted flag
 * that the first-conference check has been answered, and an in-memory support URL.
 */
package com.sellelor.uc.biz.conf.artificialsupport

import com.sellelor.uc.base.common.Constants2
import com.sellelor.uc.base.util.PreferenceDelegateFactory

object ArtificialSupportConfig {

    private const val PREF_KEY_HAS_SHOWN_SUPPORT_PAGE = "PREF_KEY_HAS_SHOWN_SUPPORT_PAGE"

    private var supportPageShown: Boolean by
        PreferenceDelegateFactory.booleanPreference(PREF_KEY_HAS_SHOWN_SUPPORT_PAGE, false)

    /**
     * Volatile because the URL is written by the background check and read when the support
     * screen's ViewModel is created.
     */
    @Volatile
    private var cachedPageUrl: String? = null

    fun getFirstConferenceUrl(): String = "${Constants2.clusterCache}/confservice/account/firstConference"

    fun getHasShownSupportPage2(): Boolean = supportPageShown

    fun setHasShownSupportPage(shown: Boolean) {
        supportPageShown = shown
    }

    fun getSurveyUrl(): String = "${Constants2.clusterCache}/survey/apply.html"

    fun getCachedUrl(): String? = cachedPageUrl

    fun setCachedUrl(url: String?) {
        cachedPageUrl = url
    }
}
