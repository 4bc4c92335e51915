package com.sellelor.wikisdk.core.remote

import com.sellelor.wikisdk.core.local.db.entity.Note

/**
 * One page of a note search, and how many notes match in all.
 */
data class NoteSearchData(val data_list: List<Note>, val total_count: Int)
