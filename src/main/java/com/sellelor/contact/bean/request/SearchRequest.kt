package com.sellelor.contact.bean.request

/** A contact search by a keyword (name, mobile or email), over the given contact types. */
class SearchRequest(val keyword: String) {

    private var types: List<Long> = emptyList()

    fun setTypes(types: List<Long>) {
        this.types = types
    }
}
