/*
 * Adds a dirty flag to INote; externals default to null, and creator keeps INote's session-based
 * default.
 */
package com.sellelor.wikisdk.core.local.js

class INoteWithDirty(
        var dirty: Boolean,
        note: Note,
        externals: List<External>? = null,
) : INote(note, externals) {
    override fun toString(): String {
        return "INoteWithDirty(dirty=$dirty, note=$note, externals=$externals)"
    }
}
