/*
 * Holds a nullable rank that defaults to 0, plus a required RankInfo list.
 */
package com.sellelor.interaction.data

data class UserRank(val rank: Int? = 0, val rankList: List<RankInfo>)
