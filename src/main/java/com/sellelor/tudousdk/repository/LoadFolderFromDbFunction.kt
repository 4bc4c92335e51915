/*
 * Wraps a folder read from the database, null included, in a success Resource.
 */
package com.sellelor.tudousdk.repository

import androidx.arch.core.util.Function
import com.sellelor.tudousdk.vo.Folder
import com.sellelor.tudousdk.vo.Resource

internal object LoadFolderFromDbFunction : Function<Folder, Resource<Folder>> {
    override fun apply(input: Folder?) = Resource.success(input)
}
