/*
 * Holds a single task_count map from Long keys to Int values.
 */
package com.sellelor.tudousdk.api

data class FolderCountGetResponse(
        val task_count: Map<Long, Int>
)
