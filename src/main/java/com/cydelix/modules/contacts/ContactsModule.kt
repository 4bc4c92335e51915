/*
 * Stores the contacts proxy; it counts as inited once set, and enabled only when the SDK config
 * also allows contacts.
 */
package com.cydelix.modules.contacts

import com.cydelix.TangSdkApp

interface ContactsModule {

    var contactsProxy: IContactsProxy<*>?

    fun isContactsInited() = (contactsProxy != null)

    fun initContacts(contacts: IContactsProxy<*>) {
        contactsProxy = contacts
    }

    fun contactsEnable() = (isContactsInited() && TangSdkApp.qsConfig.contactsEnabled())
}
