/*
 * Holds one phone-book contact, sorted by the first letter of its name's pinyin. setUserName runs
 * updatePinyin, which converts the name with toPinyin and then recomputes initial; compareTo
 * orders by that initial and puts '#' last. getCategory reports direct until syncId is set and
 * personal after that. isSameData compares id, name, phones, company and department.
 */
package com.sellelor.contact.bean.db

import android.text.TextUtils
import android.util.Log
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sellelor.contact.bean.CType
import com.sellelor.contact.bean.IContact
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import e.h.a.a.c
import org.apache.commons.lang.StringUtils
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

/**
 * 描述：联系人数据
 *
 */
class PersonalInfo: IContact, Serializable, Comparable<PersonalInfo>, MultiItemEntity {

    var orderNum = 0
    var uContactId = ""
    var phones = arrayListOf<String>()
    /**
     * Private so that every name change goes through setUserName, which keeps namePinyin and
     * initial in step with it.
     */
    private var userName: String? = null
    var corpName: String? = null
    var deptName: String? = null
    var iconUrl: String? = null

    var operateType: String? = null

    /**
     * 仅同步后的联系人有此值
     */
    var syncId: Int? = null

    /**
     * 人名全拼
     */
    private var namePinyin: String = ""
    /**
     * 人名首字母
     */
    var initial: String = "#"

    private var picked: Boolean = false

    enum class OperateType {
        add, update, del
    }

    fun setUserName(str: String?) {
        userName = str
        updatePinyin()
    }

    fun getUserName(): String? {
        return userName
    }

    override fun getType2(): CType {
        return CType.personal
    }

    override fun setPicked(picked: Boolean) {
        this.picked = picked
    }

    override fun isPicked() = this.picked

    fun toPinyin(text: String?, blanked: Boolean): String {
        var result = ""
        // Null or empty text returns an empty string before any conversion.
        if (TextUtils.isEmpty(text)) return result
        var pinyinArray = StringUtils.trimToEmpty(text).toCharArray()
        var output = StringBuilder()
        try {
            for (ch in pinyinArray) {
                val singleStr = java.lang.Character.toString(ch)
                // Only characters in the range U+4E00 to U+9FA5 go through c.f, and a null result
                // drops that character from the output.
                if (singleStr.matches("[\\u4E00-\\u9FA5]+".toRegex())) {
                    val temp = c.f(ch)
                    temp?.let {
                        if (blanked) {
                            output.append(StringUtils.a(temp))
                        } else {
                            output.append(temp)
                        }
                    }
                } else {
                    // Other characters, such as Latin letters and digits, are appended unchanged
                    // when blanked is false.
                    if (blanked) {
                        output.append(StringUtils.a(ch.toString()))
                    } else {
                        output.append(ch)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception ends the loop, and the partial output built so far is still returned.
            e.printStackTrace()
        }
        return output.toString()
    }

    override fun getPhoneNumbers(): List<String> {
        return phones
    }

    /**
     * An empty initial sorts after everything, and '#' sorts after letters. Letters compare
     * ignoring case, so "b" against "A" gives a positive result.
     */
    override fun compareTo(other: PersonalInfo): Int {
        when {
            TextUtils.isEmpty(initial) -> return 1
            TextUtils.isEmpty(other.initial) -> return -1
        }
        if (initial == other.initial) {
            return 0
        } else if (initial == "#") {
            return 1
        } else if (other.initial == "#") {
            return -1
        } else {
            return initial.compareTo(other.initial, true)
        }
    }

    override fun getDisplayName(): String {
        return userName ?: ""
    }

    override fun getId(): String {
        return uContactId
    }

    override fun getItemType(): Int {
        // Type 1 for a contact with a non-empty uContactId, 0 otherwise.
        return if (uContactId.isNotEmpty()) 1 else 0
    }

    fun updatePinyin() {
        // A null or empty name leaves namePinyin at its old value, so initial is then recomputed
        // from that old pinyin rather than reset.
        if (!TextUtils.isEmpty(userName)) {
            namePinyin = toPinyin(userName, false)
        }
        if (!TextUtils.isEmpty(namePinyin)) {
            updateInitial()
        }
    }

    fun isSameData(contacter: PersonalInfo): Boolean {
        var isSame = false
        Log.i("PersonalInfo", "$uContactId === ${contacter.uContactId}, $userName === ${contacter.userName}, $phones === ${contacter.phones}" +
                ", $corpName === ${contacter.corpName}, $deptName === ${contacter.deptName}")
        // The name, company and department checks use Kotlin's nullable equals, so two nulls count
        // as equal; phones must match in content and order.
        isSame = uContactId == contacter.uContactId
        isSame = isSame && userName.equals(contacter.userName)
        isSame = isSame && phones == contacter.phones
        isSame = isSame && corpName.equals(contacter.corpName)
        isSame = isSame && deptName.equals(contacter.deptName)
        Log.i("PersonalInfo", "isSameData: $isSame")
        return isSame
    }

    override fun getCategory(): CType {
        // Only contacts that have been synced carry a syncId.
        return if (syncId == null) CType.direct else CType.personal
    }

    override fun toString(): String {
        return "PhoneContact(orderNum=$orderNum, uContactId=$uContactId, userName=$userName, phones=$phones" +
                ", corpName=$corpName, deptName=$deptName, iconUrl=$iconUrl, operateType=$operateType" +
                ", name_pinyin=$namePinyin, szm=$initial)"
    }

    fun updateInitial() {
        // Uppercases the first pinyin character when it is a letter: userName "anna" keeps its
        // Latin letters, so namePinyin is "anna" and initial becomes "A". A leading digit or
        // symbol gives '#'.
        initial = if (!TextUtils.isEmpty(namePinyin)) {
            val first: String? = namePinyin?.substring(0, 1)
            if (first?.get(0)?.isLetter() == true) {
                first.uppercase(Locale.getDefault())
            } else {
                "#"
            }
        } else {
            "#"
        }
    }

    override fun isGroup(): Boolean {
        return false
    }

    /**
     * Every personal contact returns the same order value, 0.
     */
    override fun getOrderValue(): Long {
        return 0L
    }

    override fun getAvatarUrl(): String {
        return ""
    }

    class StringListJson {

        fun toJson4(list: List<String>): String {
            val gson = Gson()
            return gson.toJson(list)
        }

        fun fromJson3(json: String): ArrayList<String> {
            // As in ContactInfo, the TypeToken keeps the String element type for Gson.
            val orgListType = object : TypeToken<ArrayList<String>>() {}.type
            val gson = Gson()
            return gson.fromJson<ArrayList<String>>(json, orgListType)
        }
    }
}
