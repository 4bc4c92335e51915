/*
 * Records a successful SSO sign-in by writing the login mode flags, site URL, manual login time
 * and the account's JSON into ConfigManager, then queuing a history save for the cached user on a
 * background executor.
 */
package com.sellelor.uc.activity.login

import com.sellelor.uc.base.common.CacheManager
import com.sellelor.uc.base.common.ConfigManager
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.ExecutorUtil
import com.sellelor.uc.biz.login.sso.SsoAccount
import com.sellelor.uc.biz.login.sso.toJson

object LastLoginSaver {
    fun saveLastLoginInfo(ssoAccount: SsoAccount) {
        ConfigManager.getInstance().apply {
            setString("last_login_user_account", "")
            setString("last_login_user_siteurl", ssoAccount.siteUrl)
            setString("last_login_user_pwd", "")
            setLong("last_manual_login_time", System.currentTimeMillis())
            setBoolean("auto_login_app", true)
            setBoolean("login_by_company", false)

            setBoolean("login_by_sso", true)// 是否使用sso登录
            setString("login_sso_account_json", ssoAccount.toJson()) // 保存用户账号信息
            LogUtil.info("SSO", "saveLastLoginInfo -> sso login success, save account = ${ssoAccount.toJson()}")
        }

        // The history save runs off the calling thread and is skipped when no user is cached,
        // while the settings above are written either way.
        val userInfo = CacheManager.getInstance().user
        if (userInfo != null) {
            ExecutorUtil.execute(SaveHistoryAccountRunnable(userInfo))
        }
    }
}
