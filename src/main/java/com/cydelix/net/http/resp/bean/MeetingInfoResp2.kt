/*
 * Holds a meeting's detail as parsed from JSON: its rooms, summary, WebRTC URL and dial-in numbers
 * grouped by language. Gson's SerializedName annotations map the language keys onto the two number
 * lists. Each room builds its display name from its device name and optional city.
 */
package com.cydelix.net.http.resp.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * 会议详情
 */
data class MeetingInfoResp2(
        val isGnet: Int = 1,
        val eventSource: Int = 0,
        val detailHouseList: List<DetailHouse>,
        val summary: String,
        val webRTCUrl: String,
        val accessNumbers: AccessNumber
){
    data class DetailHouse(
            val DeviceName: String,
            val City: String? = null
    ){
        // 有城市时显示为 "城市 - 设备名"
        val roomName
            get() = if (TextUtils.isEmpty(City)) {
                // A null or empty City falls back to the bare device name, for example "Room A",
                // while City "Paris" gives "Paris - Room A".
                DeviceName
            } else{
                "$City - $DeviceName"
            }
    }

    data class AccessNumber(
            val ChooseBySelf: List<Any>,
            @SerializedName("Zh-cn")
            val En: List<EnUs>,
            @SerializedName("En-us")
            val Zh: List<ZhCn>
    )

    /**
     * EnUs and ZhCn have the same fields: an area, a chooseBySelf flag and a number.
     */
    data class EnUs(
            val area: String,
            val chooseBySelf: Int,
            val number: String
    )

    data class ZhCn(
            val area: String,
            val chooseBySelf: Int,
            val number: String
    )
}
