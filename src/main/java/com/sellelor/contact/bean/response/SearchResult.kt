package com.sellelor.contact.bean.response

import com.sellelor.contact.bean.db.ContactInfo

/** The contacts a search found. */
class SearchResult(val list: List<ContactInfo>?)
