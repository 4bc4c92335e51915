/*
 * Tag query with keyword, page and count, each of which may be null.
 */
package com.sellelor.tudousdk.api

data class TagGetRequest (val keyword: String?, val page: Int?, val count: Int?)
