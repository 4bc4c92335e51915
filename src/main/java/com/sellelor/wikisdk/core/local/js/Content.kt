/*
 * Holds the editor's HTML together with optional lists of files and tasks.
 */
package com.sellelor.wikisdk.core.local.js

data class Content(var html: String, var files: List<IFile>?, var tasks: List<ITaskWithId>?)
