package com.sellelor.tudousdk.vo

import com.sellelor.workspaceservice.bean.Contacter

/**成员参与人绑定是否是自己，用于算出当前视图绑定的是哪个成员(或参与人)数据
 */
data class ContacerBoundMySelf(
        val isMySelf: Boolean,// 当前绑定的是否为自己
        val contacter: Contacter// 当前绑定的成员信息
)
