/*
 * Represents an organisation node in a contact list: an IContact that reports itself as a group,
 * with orgName as its display name and orgId as its id. memberCount, memberIds, expanded and
 * childIds are vals set to 0, null and false, and nothing here changes them.
 */
package com.sellelor.contact.bean.db

import com.sellelor.contact.bean.CType
import com.sellelor.contact.bean.IContact
import com.google.gson.Gson

class OrgInfo(val nodeCode: String, val orgId: Long, val orgName: String, val parentId: Long): IContact {

    val memberCount = 0

    val memberIds: List<Long>? = null

    val expanded: Boolean = false

    val childIds: List<Long>? = null

    private var picked: Boolean = false

    /**
     * Orders by parentId, so all children of one parent share the same order value.
     */
    override fun getOrderValue(): Long {
        return parentId
    }

    override fun getPhoneNumbers(): List<String>? {
        return null
    }

    override fun getType2(): CType {
        return CType.none
    }

    override fun getCategory(): CType {
        return getType2()
    }

    override fun setPicked(picked: Boolean) {
        this.picked = picked
    }

    override fun isPicked() = this.picked

    override fun isGroup(): Boolean {
        return true
    }

    override fun getAvatarUrl(): String {
        return ""
    }

    override fun getDisplayName(): String {
        return orgName
    }

    override fun getId(): String {
        return orgId.toString()
    }

    /**
     * Equality ignores picked, expanded and both id lists: nodes with the same count, code, id,
     * name and parent are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrgInfo) return false

        if (memberCount != other.memberCount) return false
        if (nodeCode != other.nodeCode) return false
        if (orgId != other.orgId) return false
        if (orgName != other.orgName) return false
        if (parentId != other.parentId) return false

        return true
    }

    /**
     * Uses the same five fields as equals, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = memberCount
        result = 31 * result + nodeCode.hashCode()
        result = 31 * result + orgId.hashCode()
        result = 31 * result + orgName.hashCode()
        result = 31 * result + parentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrgInfo(member_count=$memberCount, node_code=$nodeCode, org_id=$orgId, org_name=$orgName, parent_id=$parentId)"
    }

    class IdListJson {

        fun toJson3(list: List<Long>): String {
            val gson = Gson()
            return gson.toJson(list)
        }
    }
}
