/*
 * Supplies the site URL from AppConfig as a no-argument function.
 */
package com.sellelor.uc.activity.login

import com.sellelor.uc.config.AppConfig

object SiteUrlProvider : () -> String {
    override fun invoke(): String {
        return AppConfig.get().siteUrl
    }
}
