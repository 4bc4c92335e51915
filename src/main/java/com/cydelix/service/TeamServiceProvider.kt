/*
 * Creates a TeamService by reflection the first time it is requested, stores it in
 * ServiceManager's shared serviceMap, and returns that cached instance on later calls.
 */
package com.cydelix.service

import com.cydelix.meeting.team.TeamService

/**
 * @description 团队会议
 */
object TeamServiceProvider:()->TeamService {
    override fun invoke(): TeamService {
        val manager = ServiceManager
        if (manager.serviceMap[TeamService::class.java] == null) {
            manager.serviceMap[TeamService::class.java] = TeamService::class.java.newInstance()
        }
        return manager.serviceMap[TeamService::class.java] as TeamService
    }
}
