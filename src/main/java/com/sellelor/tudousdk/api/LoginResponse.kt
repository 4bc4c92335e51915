/*
 * Holds the parsed result of a login request as immutable Kotlin data classes. The top level is an
 * envelope with a status code, request id, timestamp and a nullable list of DataBean entries. Each
 * DataBean nests one value object per section of the payload. The types carry no logic. Kotlin
 * generates equals, hashCode, toString, copy and componentN for each, so two responses compare by
 * value. All inner types are nested rather than inner classes, so they are built without an outer
 * instance, e.g. LoginResponse.DataBean.FsBean(domain).
 */
package com.sellelor.tudousdk.api

/**
 * 登录返回数据
 * @property code Int
 * @property request_id String
 * @property timestamp Long
 * @property data List<DataBean>?
 */
data class LoginResponse(
        val code: Int,
        val request_id: String,
        val timestamp: Long,
        val data: List<DataBean>?) {


    /**
     * Every property here is non-nullable, so building a DataBean takes all 27 values, including
     * each nested bean. Only the outer data list may be null. user_id is Long here while
     * ProfileBean.user_id is Int, so comparing them needs an explicit conversion such as toLong().
     * logserver is List<Any>, so its elements must be type-checked before use.
     */
    data class DataBean(
            val user_id: Long,//用户id
            val site_id: Int,//团队ID
            val res_id: Int,
            val session_id: String,//会话id
            val last_kick_time: Int,
            val profile: ProfileBean,//用户信息
            val ucas: UcasBean,//域名信息
            val ucas_https: Ucas_httpsBean,
            val fs: FsBean,
            val logserver: List<Any>,
            val relayserver: RelayserverBean,
            val todotaskserver: TodotaskserverBean,
            val emojiserver: EmojiserverBean,
            val download_boot_page: String,//下载的html
            val box_brief_url: String,
            val hardware_video_ip_list: List<String>,
            val bbs_config: Bbs_configBean,
            val upgradeserver: UpgradeserverBean,
            val pwd_rules: Pwd_rulesBean,
            val site_config: Site_configBean,
            val nav_list: List<Nav_listBean>,
            val group_config: Group_configBean,
            val pbx: String,
            val fs_config: String,
            val ad_config: Ad_configBean,
            val app_config: List<App_configBean>,
            val meetingmanager: MeetingmanagerBean
    ) {
        /**
         * last_login_time is a Long while last_logout_time is a String, so the two cannot be
         * compared or subtracted without first converting the String.
         */
        data class ProfileBean(
                val account_status: Int,
                val avatar: String,// 头像
                val card_version: Long,
                val company_type: Int,
                val customer_code: String,
                val department: String,
                val department_id: Int,
                val display_name: String,// 用户名
                val email: String,
                val first_name: String,
                val fix_tel: String,
                val force_change_pwd: Int,
                val is_allow_change_pwd: Int,
                val is_ecology: Int,
                val is_first_login: Int,
                val is_ldap: Int,
                val last_login_time: Long,//上次登录时间
                val last_logout_time: String,
                val last_name: String,
                val middle_name: String,
                val mobile: String,
                val name_pinyin: String,
                val org_ids: String,
                val org_node_code: String,
                val pbx_code: String,
                val personal_sign: String,
                val position: String,
                val pwd_expired_days: Int,
                val sex: Int,//0/1
                val site_id: Int,
                val user_account: String,// 登录账号
                val user_id: Int,
                val user_key: String//账号
        )

        data class UcasBean(
                val domain: String,//ucas地址
                val cname: String,
                val ip: String,
                val token: String
        )

        /**
         * Has the same four String fields as UcasBean but is a separate type, so an instance of
         * one cannot be passed where the other is expected. Converting between them means copying
         * each field.
         */
        data class Ucas_httpsBean(
                val domain: String,
                val cname: String,
                val ip: String,
                val token: String
        )

        data class FsBean(
                val domain: String//文件服务器地址
        )


        /**
         * Like FsBean, this and the next two classes each wrap a single domain String. They are
         * still distinct types despite the identical shape.
         */
        data class RelayserverBean(
                val domain: String
        )

        data class TodotaskserverBean(
                val domain: String
        )

        data class EmojiserverBean(
                val domain: String
        )

        data class Bbs_configBean(
                val http_domain: String,
                val https_domain: String
        )

        data class UpgradeserverBean(
                val upgradeserver_url: String,//升级服务器地址
                val package_info_url: String,
                val package_download_url: String,
                val ios_download_url: String,
                val andriod_download_url: String,
                val pc_download_url: String
        )

        /**
         * The three rule values are plain Ints with no checks in the constructor, so zero or
         * negative values are stored as given.
         */
        data class Pwd_rulesBean(
                val pwd_exprised_days: Int,
                val pwd_memory: Int,
                val pwd_complex: Int
        )

        /**
         * Names mix snake_case and camelCase. These exact names are the ones copy and named
         * arguments accept.
         */
        data class Site_configBean(
                val cloud_disk_type: Int,
                val isSeegle: Int,
                val is_allow_change_pwd: Int,
                val is_use_suffix: Int,
                val login_name_suffix: String,
                val pbx_status: Int,
                val remote_assistant: Int,
                val siteResetPwd: Int,
                val visable: List<String>,
                val conferenceType: Int
        )

        /**
         * child is List<Any>, so its elements have no static type and must be checked or cast
         * before use.
         */
        data class Nav_listBean(
                val id: Int,
                val level: Int,
                val name: String,
                val type: String,
                val index: Int,
                val havechild: Int,
                val child: List<Any>
        )

        data class Group_configBean(
                val default: DefaultBean
        ) {
            // Reached as LoginResponse.DataBean.Group_configBean.DefaultBean. Its three counts are
            // unchecked Ints.
            data class DefaultBean(
                    val group_count: Int,
                    val member_count: Int,
                    val small_member_count: Int
            )
        }


        data class Ad_configBean(
                val pc_img_url: String,
                val mobile_img_url: String,
                val ad_url: String
        )

        data class App_configBean(
                val app_name: String,
                val app_id: Int,
                val site_id: Int
        )

        /**
         * url and mobileUrl are both non-null Strings. Nothing here chooses between them.
         */
        data class MeetingmanagerBean(
                val role: Int,
                val url: String,
                val mobileUrl: String
        )
    }
}
