package com.sellelor.sdk.login.data

/**
 *   extrinsic item
 */
data class External(

    /**
     * business_model
     * commercial mean commercial mode, 商用模式，线上可正常使用
     * trial trial mode，试用模式，相关功能将有限制且有水印
     * trial_expired expired trial mode，已过期的试用模式，即账号处于未开通或者到期状态，线上无法正常使用
     */
    var business_model: Int?,

    /**
     * apple_buy used by Apple IAP mechanism.
     *  0 not buy,
     *  1 buy already,
     *  2 buy and waiting for apple review,
     */
    var apple_buy: Int?,

    /**
     * hardware video IPs
     */
    var hardware_video_ip_list: MutableList<String>?,

    /**
     * vip at present
     *  1 vip,
     *  0 not.
     */
    var is_vip: Int?,

    /**
     * fee or free
     *  1 fee,
     *  0 free.
     */
    var is_fee: Int?,

    /**
     * marketing type
     * 0 normal, do nothing
     * 1 new customer discount (push discount notice on login)
     */
    var marketing_type: Int?,

    /**
     * marketing info
     */
    var marketing_info: MarketingInfo?,

    /**
     * contract id
     */
    var contract_id: Int?,

    /**
     * conf scale at pc
     */
    var conf_scale_pc: Int?,

    /**
     * conf scale at pstn
     */
    var conf_scale_pstn: Int?,

    /**
     * account status, not the login gnet account status
     * 0 normal status;
     * 1 disabled status, can login but can't use the service;
     * 2 cancelled status, can't login and use the service;
     **/
    var account_status: Int?,

    /**
     * status
     */
    var status: Int?,

    /**
     * accountType
     * 0 is ordinary users.
     * 1 is commqueen office USER
     * 2 is National USER
     * 3 is International USER
     * 4 is Enterprise
     * 5 is Administrator accounts
     */
    var accountType: Int?,

    var accountType2: Int?,

    /**
     * <!--客户类别，int,1项目客户,2散U客户-->
     */
    var accountCustomerType: Int?,

    /**
     * <!--客户审批状态，1待审批 2审批通过 3审批不通过 4审批中 5撤销审批-->
     */
    var apprival: Int?,

    /**
     * <!--客户code-->
     */
    var apprivalCustomerCode: String?,

    /**
     * <!--客户名称-->
     */
    var apprivalCustomerName: String?,

    /**
     * <!--是否存在my1体系，int,1存在,0不存在-->
     */
    var customerIntegration: Int?,

    /**
     * <!--密码验证状态，int,1需要验证密码,2不需要验证密码-->
     */
    var validationStatus: Int?,

    /**
     * <!--集成系统标识，string(255),vipc 代表数据已迁移到我们系统，如果不为空则像该标识对应的另外的系统获取数据,目前暂时不用-->
     */
    var customerIntegrationSystem: String?,

    /**
     * hardware video prefix
     */
    var hardware_video_prefix: String?,
) {

    /**
     * First entry of the hardware video IP list (ipv4, ipv6 or domain), or "" when there is none.
     */
    fun getHardwareVideoIp(): String {
        // This covers both a null list and an empty one, so callers always get a String. A missing
        // list and an empty list both give "", and callers cannot tell them apart.
        if (hardware_video_ip_list.isNullOrEmpty()) {
            return ""
        }
        // The property is a var, so Kotlin cannot smart-cast it after the check above, and another
        // caller could null or clear the list in between. The safe call and the "" fallback keep
        // the result non-null in that case. Only the first entry is used: [a, b] gives a.
        return hardware_video_ip_list?.firstOrNull() ?: ""
    }
}
