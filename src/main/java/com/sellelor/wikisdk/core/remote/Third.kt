package com.sellelor.wikisdk.core.remote

/**
 * Whose notes or folders a pull asks for: the third party's type (1: a user of this app) and the ids.
 */
data class Third(val third_type: Int, val third_ids: List<Long>)
