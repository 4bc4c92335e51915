/*
 * Holds the server base URLs the app calls, as one process-wide singleton. The authentication and
 * meeting-service URLs are resolved lazily from the environment index kept in DataStore. The other
 * URLs fall back to fixed constants while unset. setServiceDomains overwrites all but the
 * single-sign-on URL in one call.
 */
package com.cydelix.api

import com.sellelor.common.utils.store.DataStore
import com.cydelix.TangSdkApp
import com.cydelix.sdk.ServiceHosts

object API {

    const val UPDATE_URL = "https://update.meeting.example/"

    // 认证服务地址
    const val AUTH_URL = "https://uniform.meeting.example/"

    const val BASE_URL = "https://meeting.example/"

    // 会管地址
    const val MEETING_SERVICE_URL = "https://meetservice.meeting.example/"

    /* -------------------- 业务地址 start -------------------- */
    var uniformHostUrl: String? = null // 认证地址
        get() {
            // A null field, including a null passed through setServiceDomains, makes the next read
            // look up TangSdkApp.envBeanList at the index stored under "gnet_env" (default 0) and
            // cache the result.
            if (field == null) {
                val env = DataStore.get("gnet_env", 0)
                field = TangSdkApp.envBeanList[env].url
            }
            return field as String
        }
    var meetServiceUrl: String? = null // 会管地址
        get() {
            if (field == null) {
                val env = DataStore.get("gnet_env", 0)
                field = TangSdkApp.envBeanList[env].meetServiceURL
            }
            return field as String
        }
    /**
     * The fallback is never stored, so a null field returns the constant on every read and any
     * later assignment takes effect at once.
     */
    var usServerUrl: String? = null
        get() = field ?: UPDATE_URL
    var qsServerUrl: String? = null
        get() = field ?: BASE_URL
    var meetNowServerUrl: String? = null
        get() = field ?: BASE_URL
    var statisticsServerUrl: String? = null // 统计地址
        get() = field ?: BASE_URL
    /**
     * The annotation fixes the JVM getter name, so Java callers use getCasSeverUrl. Unlike the
     * other getters, an empty string also falls back here, and setServiceDomains never assigns
     * this field.
     */
    @get:JvmName("getCasSeverUrl")
    var casServerUrl: String? = null // 单点登录地址
        get() = if (field.isNullOrEmpty()) "https://cas.meeting.example/" else field as String
    /* -------------------- 业务地址 end -------------------- */


    fun setServiceDomains(hosts: ServiceHosts) {
        uniformHostUrl = hosts.uniformHostUrl
        meetServiceUrl = hosts.meetServiceUrl
        usServerUrl = hosts.usServerUrl
        qsServerUrl = hosts.qsServerUrl
        meetNowServerUrl = hosts.meetNowServerUrl
        statisticsServerUrl = hosts.statisticsServerUrl
    }
}
