/*
 * Groups connection details for many named services into one immutable value, with each service
 * mapped to a nested Server record of its addresses. Service only holds these records, and Server
 * supplies its own string form.
 */
package com.cydelix.sdk.linkjoin.bean

/**
 * Every service slot is nullable, so callers must null-check before reading any Server; equality
 * compares all slots.
 */
data class Service(val accountserver: Server?,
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
                   val wikiserver: Server?){
    /**
     * ip, url and internal_url are non-null strings, so a Server cannot be built with any of them
     * missing.
     */
    data class Server(val ip: String, val url: String, val internal_url: String) {
        /**
         * The override wraps each value in single quotes, so Server("h", "u", "i") prints as
         * Server(ip='h', url='u', internal_url='i').
         */
        override fun toString(): String {
            return "Server(ip='$ip', url='$url', internal_url='$internal_url')"
        }
    }
}
