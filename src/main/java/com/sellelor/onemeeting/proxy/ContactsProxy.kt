package com.sellelor.onemeeting.proxy

import android.content.Context
import com.sellelor.contact.bean.response.ContactInfo
import com.cydelix.modules.contacts.IContactsProxy

class ContactsProxy : IContactsProxy<ContactInfo> {
    /**
     * No setup is done here after login; the call changes nothing.
     */
    override fun initAfterLogin(context: Context) {
        
    }
}
