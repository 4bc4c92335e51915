/*
 * Describes one entry of a DetailHouse's SubDevices by ID, name and type.
 */
package com.sellelor.sdk.bean

import java.io.Serializable

data class SubDevice(
        val DeviceId: Int,
        val DeviceName: String,
        val DeviceType: Int
) : Serializable
