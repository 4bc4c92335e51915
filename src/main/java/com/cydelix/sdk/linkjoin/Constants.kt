/*
 * Preference key for the saved default environment and two CAS base URLs.
 */
package com.cydelix.sdk.linkjoin

const val SP_KEY_DEFAULT_ENV = "sp_key_default_env"
const val CAS_SERVER_URL_ONLINE="https://cas.example/"
const val CAS_SERVER_URL_OFFLINE = "http://testcloud.example/"
