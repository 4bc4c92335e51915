/*
 * A ContentProvider used only to capture the application context: onCreate hands its context to
 * ContextProvider, and every data operation does nothing and returns 0 or null.
 */
package com.sellelor.common.mvvm.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

internal class ApplicationContextProvider : ContentProvider() {
    /**
     * When the provider is registered, Android calls this at process start before
     * Application.onCreate, so the context is attached early.
     */
    override fun onCreate(): Boolean {
        ContextProvider.attachContext(context)
        // Returning true reports the provider as loaded.
        return true
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

}
