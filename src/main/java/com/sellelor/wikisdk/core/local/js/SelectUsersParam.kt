package com.sellelor.wikisdk.core.local.js

/**
 * 选择用户接口的入参
 */
data class SelectUsersParam(var currentUsers: List<IUser>?)
