/*
 * Data holder for identifiers describing the calling app and device.
 */
package com.sellelor.sdk.login.data

data class ClientInfo(
    val application_id: String,
    val client_id: String,
    val client_version: String,
    val device_name: String,
    val os_version: String
)
