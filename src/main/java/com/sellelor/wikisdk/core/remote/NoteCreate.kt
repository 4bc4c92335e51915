/*
 * Note creation payload; folder, title, content, keywords, template and from_id must be given,
 * while the rest have defaults.
 */
package com.sellelor.wikisdk.core.remote

import com.sellelor.wikisdk.util.Injection

data class NoteCreate(
    val folder_id: Long,
    val title:String,
    val content:String,
    val keywords:String?,
    val template_id:Long,
    val from_type:Int=0,
    val from_id:String?,
    val modified_comment:String="",
    val third_type:Int=1,
    val third_id:Long=Injection.provideSession().userId,
    val is_lock:Int=1
)
