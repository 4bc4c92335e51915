/*
 * Carries one user identifier string as an immutable data value.
 */
package com.cydelix.sdk.linkjoin.bean

data class Verifydata(val userId: String)
