/*
 * Factory lambda that builds a new default Gson on every call.
 */
package com.sellelor.interaction

import com.google.gson.Gson

private val GsonInitializer : () -> Gson = { Gson() }
