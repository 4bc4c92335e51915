package com.sellelor.contact.view.search

import com.sellelor.contact.bean.db.ContactInfo

/**
 * What the screen holding a SearchView adds to its search: its own results for a keyword, and which mobile
 * numbers may not be picked.
 */
interface SearchProxy {

    fun search(key: String): List<ContactInfo>

    fun isDisabled(mobile: String): Boolean
}
