/*
 * Shared constants for note types, file types, preview operations and language codes.
 */
package com.sellelor.wikisdk.core.local.js

// type
const val ORIGINAL = 1
/**
 * INoteWithId.getInstance chooses SHARE or ORIGINAL from the note entity's share type.
 */
const val SHARE = 2

// file type
const val image = "image"
const val media = "media"
const val file = "file"

// preview opt
const val Preview = "preview"
const val Create = "create"
const val Edit = "edit"
const val SavedSuccess = "saved_success"
const val SyncLater = "sync_later"

// multi lang
const val ZH = "zh"
const val EN = "en"
