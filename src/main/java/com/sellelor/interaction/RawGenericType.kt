/*
 * TypeToken for Any, so Gson parses JSON into untyped maps, lists and primitives.
 */
package com.sellelor.interaction

import com.google.gson.reflect.TypeToken

private class RawGenericType : TypeToken<Any>()
