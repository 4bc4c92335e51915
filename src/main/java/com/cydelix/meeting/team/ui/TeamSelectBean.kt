/*
 * Pairs a team's info with its enabled flag and mutable selection.
 */
package com.cydelix.meeting.team.ui

import com.cydelix.meeting.bean.TeamInfoBean

data class TeamSelectBean(val isEnable: Boolean, var isSelect: Boolean, val teamInfo: TeamInfoBean)
