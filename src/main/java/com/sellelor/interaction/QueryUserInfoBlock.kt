/*
 * Merges each received user map into the shared RealInteraction.userInfoMap, replacing entries
 * with equal keys, then forwards it to the wrapped block.
 */
package com.sellelor.interaction

import com.sellelor.interaction.model.UserInfo

/**
 * 类说明： 更新成员信息
 */
class QueryUserInfoBlock(private val block: (Map<String, UserInfo>) -> Unit): (Map<String, UserInfo>) -> Unit {

    override fun invoke(userInfoMap: Map<String, UserInfo>) {
        RealInteraction.userInfoMap.putAll(userInfoMap)
        block(userInfoMap)
    }
}
