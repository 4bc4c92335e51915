/*
 * All seven fields are required and non-null; only userId is numeric.
 */
package com.sellelor.interaction.model

data class Creator(
        val accId: String,
        val email: String,
        val group: String,
        val name: String,
        val phone: String,
        val tempUserId: String,
        val userId: Int
)
