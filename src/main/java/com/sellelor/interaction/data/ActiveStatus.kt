/*
 * Pairs an integer status, which defaults to 0, with a payload of any type.
 */
package com.sellelor.interaction.data

data class ActiveStatus<T>(val status: Int = 0, val data: T)
