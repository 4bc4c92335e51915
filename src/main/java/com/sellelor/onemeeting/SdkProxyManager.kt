/*
 * Connects host-supplied proxies to the SDK and, on login, starts the signed-in session. Each
 * setter stores its proxy, hands it to the SDK (`TangSdkApp` or `modules`) and returns the object,
 * so the calls can be chained. `setAppContext` must run before `login` reaches any proxy, because
 * `appContext` is lateinit. `login` stores the login info first, then starts contacts and
 * settings. It picks the skin from the theme in the settings result, then launches `loginProxy` if
 * one is set.
 */
package com.sellelor.onemeeting

import android.content.Context
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.onemeeting.proxy.ContactsProxy
import com.sellelor.onemeeting.proxy.InteractionProxy
import com.sellelor.onemeeting.proxy.MarketProxy
import com.sellelor.onemeeting.proxy.SettingsProxy
import com.sellelor.settings.SettingsApi
import com.sellelor.skin.SkinManager
import com.cydelix.TangSdkApp
import com.cydelix.modules.Modules

object SdkProxyManager {
    /**
     * Resolved on first use, so `TangSdkApp.getModules()` runs only when a contacts or settings
     * proxy is first set.
     */
    private val modules: Modules by lazy { TangSdkApp.getModules() }

    /**
     * Reading this before `setAppContext` throws `UninitializedPropertyAccessException`. `login`
     * reads it only when a contacts, settings or login proxy is set, because a safe call skips its
     * arguments on a null receiver.
     */
    private lateinit var appContext: Context

    fun setAppContext(context: Context): SdkProxyManager {
        this.appContext = context
        return this
    }

    var loginProxy: MarketProxy? = null
        private set
    var settingsProxy: SettingsProxy? = null
        private set
    var loginInfo: LoginInfo2? = null
        private set
    private var contactsProxy: ContactsProxy? = null
    private var interactionProxy: InteractionProxy? = null


    fun setInteractionProxy(interactionProxy: InteractionProxy): SdkProxyManager {
        this.interactionProxy = interactionProxy
        TangSdkApp.initInteraction(interactionProxy)
        return this
    }
    fun setContactsProxy(contactsProxy: ContactsProxy): SdkProxyManager {
        this.contactsProxy = contactsProxy
        modules.initContacts(contactsProxy)
        return this
    }
    fun setSettingsProxy(mSettingsProxy: SettingsProxy): SdkProxyManager {
        settingsProxy = mSettingsProxy
        modules.initSetting(mSettingsProxy)
        return this
    }

    /**
     * `loginInfo` is stored before anything else because `ContactsProxy.initAfterLogin` reads
     * `SdkProxyManager.loginInfo` rather than taking it as a parameter.
     */
    fun login(loginInfo: LoginInfo2) {
        this.loginInfo = loginInfo
        contactsProxy?.initAfterLogin(appContext)
        val settings = settingsProxy
        if (settings != null) {
            SettingsApi.init(appContext, settings) { success, configData ->
                LogUtil.i(
                    "SDKProxyManager",
                    "SettingsApi init complete, success: $success, configData: $configData"
                )
                // The night skin applies only when `success` is true and the theme is "1". For
                // example, success=true with theme "0", success=false, or a null config each end
                // in `resetSkin`.
                var check: Boolean = success
                if (check) {
                    val theme: String? = configData?.common?.theme?.v

                    // Theme value "1" selects the night skin.
                    check = theme == "1"
                }

                if (check) {

                    SkinManager.applySkin("night.skin")
                } else {
                    SkinManager.resetSkin()
                }
            }
        }

        // `toLong` throws `NumberFormatException` when the user id is not all digits, and a null
        // avatar is passed as an empty string.
        loginProxy?.launch(
            appContext,
            loginInfo.getUserId().toLong(),
            loginInfo.displayName,
            loginInfo.avatar ?: ""
        )

    }

    /**
     * The user and site ids are fixed at construction and readable only through their getters. The
     * other fields stay mutable after `login` stores the object.
     */
    class LoginInfo2(
        private val userId: String,
        private val siteId: String,
        val sessionId: String
    ) {
        fun getUserId(): String {
            return userId
        }

        var enabled: Boolean = true

        var accessToken: String? = null

        var displayName: String? = null
        fun getSiteId(): String {
            return siteId
        }

        var avatar: String? = null

        /** The cluster address the host signed in at. */
        var extra: String? = null
    }
}
