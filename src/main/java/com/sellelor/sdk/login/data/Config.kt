/*
 * Groups the nullable config sections; Account.enableContacts reads site_settings.showContacts.
 */
package com.sellelor.sdk.login.data

data class Config(
    var external: External?,
    var global: Global?,
    var userproperty: UserProperty?,
    var site_settings: SiteSetting?
)
