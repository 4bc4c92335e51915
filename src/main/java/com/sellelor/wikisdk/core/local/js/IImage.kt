/*
 * Links an image's required local id to an optional url.
 */
package com.sellelor.wikisdk.core.local.js

data class IImage(var localId: Long, var url: String?)
