/*
 * An immutable holder for one logged-in user's session values, compared and hashed by all eight of
 * them. ImSdk.login stores these fields in preferences and ImSession.getUser rebuilds an ImUser
 * from them, so two users rebuilt from the same stored values are equal.
 */
package app.im.session

class ImUser(userId: Int, siteId: Int, token: String, resourceId: Int, ucasAddress: String, ucasAddressIP: String, channelName: String, loginSessionID: String) {
    /// 用户id
    val userId: Int

    /// 会话集团id
    val siteId: Int

    /// 会话token
    val token: String

    /// 资源id
    val resourceId: Int

    /// ucas地址
    val ucasAddress: String

    /// ucas Ip
    val ucasAddressIP: String

    /// logic消息渠道名
    val channelName: String

    /// 会话id
    val loginSessionID: String

    /**
     * Folds each field into the running value with the usual 31 multiplier, letting Int overflow
     * wrap. For example, userId 1 and siteId 2 give 31*1+2 = 33 before the token is added.
     */
    override fun hashCode(): Int {
        var hashcode = userId
        hashcode = 31 * hashcode + this.siteId
        hashcode = 31 * hashcode + this.token.hashCode()
        hashcode = 31 * hashcode + this.resourceId
        hashcode = 31 * hashcode + this.ucasAddress.hashCode()
        hashcode = 31 * hashcode + this.ucasAddressIP.hashCode()
        hashcode = 31 * hashcode + this.channelName.hashCode()
        hashcode = 31 * hashcode + this.loginSessionID.hashCode()
        return hashcode
    }

    /**
     * Uses the same eight fields as hashCode, so equal users always hash alike.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is ImUser) return false
        return userId == obj.userId &&
                siteId == obj.siteId &&
                token == obj.token &&
                resourceId == obj.resourceId &&
                ucasAddress == obj.ucasAddress &&
                ucasAddressIP == obj.ucasAddressIP &&
                channelName == obj.channelName &&
                loginSessionID == obj.loginSessionID
    }

    /**
     * Produces ImUser(userId=..., siteId=..., token=..., ...) in field order, and the token is
     * printed as is.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ImUser(")
        run {
            sb.append("userId=").append(this.userId).append(", ")
            sb.append("siteId=").append(this.siteId).append(", ")
            sb.append("token=").append(this.token).append(", ")
            sb.append("resourceId=").append(this.resourceId).append(", ")
            sb.append("ucasAddress=").append(this.ucasAddress).append(", ")
            sb.append("ucasAddressIP=").append(this.ucasAddressIP).append(", ")
            sb.append("channelName=").append(this.channelName).append(", ")
            sb.append("loginSessionID=").append(this.loginSessionID)
        }
        sb.append(")")
        return sb.toString()
    }

    /**
     * Runs after the property declarations and gives each val its single allowed assignment from
     * the matching constructor argument.
     */
    init {
        this.userId = userId
        this.siteId = siteId
        this.token = token
        this.resourceId = resourceId
        this.ucasAddress = ucasAddress
        this.ucasAddressIP = ucasAddressIP
        this.channelName = channelName
        this.loginSessionID = loginSessionID
    }
}
