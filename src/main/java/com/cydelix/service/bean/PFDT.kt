/*
 * Carries a client version string as a single immutable value.
 */
package com.cydelix.service.bean

data class PFDT(val clientVersion:String)
