/*
 * Carries a title and template, with type defaulting to "create". When not passed, creator comes
 * from the current session's user id, display name and avatar, and canUseTodo is false unless the
 * host router's user config enables it.
 */
package com.sellelor.wikisdk.core.local.js

import com.sellelor.wikisdk.util.Injection

data class IInitCreate(
    var title: String,
    var template: String,
    var type: String = "create",
    var creator: IUser = IUser(Injection.provideSession().userId, Injection.provideSession().displayName, Injection.provideSession().avatar),
    var canUseTodo: Boolean = Injection.provideHostRouter()?.getUserConfig()?.canUseTodoTask ?: false
)
