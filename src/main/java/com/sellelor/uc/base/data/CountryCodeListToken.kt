/*
 * Gson type token for List<CountryCode>, so the element type survives erasure when parsing.
 */
package com.sellelor.uc.base.data

import com.google.gson.reflect.TypeToken

class CountryCodeListToken : TypeToken<List<CountryCode>>()
