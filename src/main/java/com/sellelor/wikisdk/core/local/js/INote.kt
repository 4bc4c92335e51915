/*
 * Pairs a Note with optional externals and a creator, which by default is built from the current
 * session's id, name and avatar.
 */
package com.sellelor.wikisdk.core.local.js

import com.sellelor.wikisdk.util.Injection

open class INote(
        var note: Note,
        var externals: List<External>?,
        var creator: IUser? = IUser(Injection.provideSession().userId, Injection.provideSession().displayName, Injection.provideSession().avatar),
) {
    /**
     * Leaves creator out of the string.
     */
    override fun toString(): String {
        return "INote(note=$note, externals=$externals)"
    }
}
