/*
 * Holds a fixed set of named server entries, each of which may be null, and each giving an IP, a
 * URL and an internal URL as strings. Callers null-check one field of Service, then read the three
 * strings of its Server.
 */
package com.sellelor.sdk.login.data

data class Service(
    val accountserver: Server?,
    val agileserver: Server?,
    val authserver: Server?,
    val botserver: Server?,
    val conferenceserver: Server?,
    val configserver: Server?,
    val confstatisserver: Server?,
    val contactserver: Server?,
    val deliverserver: Server?,
    val filelibrary: Server?,
    val fs: Server?,
    val groupserver: Server?,
    val heartbeat: Server?,
    val joinmeeting: Server?,
    val logserver: Server?,
    val meetservice: Server?,
    val mktingserver: Server?,
    val msgv2: Server?,
    val officewebsite: Server?,
    val pc3uniform: Server?,
    val pcplugin: Server?,
    val presenceserver: Server?,
    val roomadminserver: Server?,
    val tasknoteserver: Server?,
    val teamserver: Server?,
    val ucasserver: Server?,
    val uniformserver: Server?,
    val usserver: Server?,
    val wikiserver: Server?
) {
    /**
     * All three strings are non-null, so a Server only exists with every value set.
     */
    data class Server(
        val ip: String,
        val url: String,
        val internal_url: String
    ) {
        /**
         * Wraps each value in single quotes, so empty or space-padded strings stay visible in the
         * output.
         */
        override fun toString(): String =
            "Server(ip='$ip', url='$url', internal_url='$internal_url')"
    }
}
