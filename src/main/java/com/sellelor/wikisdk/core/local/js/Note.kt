/*
 * Note title, optional structured content and optional text; INoteWithId fills text from the
 * entity's keywords.
 */
package com.sellelor.wikisdk.core.local.js

open class Note(
        var title: String,
        var content: Content?,
        var text: String?,
) {
    override fun toString(): String {
        return "Note(title='$title', content='$content', text=$text)"
    }
}
