/*
 * Generic envelope that carries a typed, nullable payload alongside routing and sequence fields.
 */
package com.sellelor.interaction.model

data class InteractionModel<T>(
        val bizType: Int,
        val action: Int,
        val seq: Long,
        val from: UserInfo?,
        val to: UserInfo?,
        val extra: ExtraInfo?,
        val content: T?)
