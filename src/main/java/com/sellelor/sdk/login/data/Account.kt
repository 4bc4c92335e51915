package com.sellelor.sdk.login.data

data class Account(
    @Volatile
    var config: Config?,
    @Volatile
    var login: Login?,
    @Volatile
    var profile: Profile?,
    @Volatile
    var shortUrl: ShortUrl?,
    @Volatile
    var serverUrls: ServerUrls?,
    @Volatile
    var wechat: WeChatInfo?,
    @Volatile
    var lookUpData: String?,
) {
    // Contacts are never shown for customer type "2"; otherwise the site setting decides.
    fun enableContacts(): Boolean {
        // A missing profile does not block contacts, but a missing config or site setting turns
        // them off.
        val showContacts =
            profile?.accountCustomerType != "2" && config?.site_settings?.showContacts == 1
        return showContacts
    }
}
