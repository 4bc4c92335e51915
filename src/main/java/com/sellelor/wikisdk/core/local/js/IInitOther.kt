/*
 * Bundles a type string, an INoteWithId and two flags; canUseTodo is false when the host router or
 * its user config is null.
 */
package com.sellelor.wikisdk.core.local.js

import com.sellelor.wikisdk.util.Injection

data class IInitOther(
        var type: String,
        var data: INoteWithId,
        var b64EncodedHtml: Boolean = true,
        var canUseTodo: Boolean = Injection.provideHostRouter()?.getUserConfig()?.canUseTodoTask ?: false,
)
