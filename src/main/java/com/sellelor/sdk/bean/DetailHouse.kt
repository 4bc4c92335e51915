/*
 * Describes one device with its location, apply status and optional sub-devices. It is
 * Serializable, as is each SubDevice, so a whole instance can be serialized.
 */
package com.sellelor.sdk.bean

import java.io.Serializable

data class DetailHouse(
        val ApplyStatus: Int,
        val ApplyUserId: Int,
        val DeviceId: Int,
        val DeviceName: String,
        val DeviceType: Int,
        val City: String,
        val Location: String,
        val Floor: String,
        val IsMainRoom: Int,
        val SubDevices: List<SubDevice>? = null
) : Serializable
