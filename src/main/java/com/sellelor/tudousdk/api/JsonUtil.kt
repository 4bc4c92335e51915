/*
 * Turns JSON strings into folder, notification, task and task-track objects with Gson. Each
 * function follows the same path: an empty string returns null at once; otherwise a fresh Gson
 * parses the text, and any exception is logged with the raw JSON and turned into null. Callers
 * must therefore handle null instead of catching errors.
 */
package com.sellelor.tudousdk.api

import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.tudousdk.repository.TaskTrackRepository
import com.sellelor.tudousdk.vo.Folder
import com.sellelor.tudousdk.vo.Notification
import com.sellelor.tudousdk.vo.TaskTrack
import com.google.gson.Gson

object JsonUtil {
    fun json2Folder(json: String): Folder? {
        if(json.isNotEmpty()){
            // A new Gson is built on every call, and no instance is shared between the functions.
            val gson = Gson()
            return try {
                gson.fromJson<Folder>(json, Folder::class.java)
            }catch (e:Exception){
                LogBaseUtil.e("json2Folder error: $json")
                null
            }
        }
        return null
    }

    fun json2Notify(json: String): Notification? {
        if(json.isNotEmpty()){
            val gson = Gson()
            return try {
                gson.fromJson<Notification>(json, Notification::class.java)
            }catch (e:Exception){
                LogBaseUtil.e("json2Notify error: $json")
                null
            }
        }
        return null
    }

    fun json2Task(json: String): TaskBean? {
        if(json.isNotEmpty()){
            val gson = Gson()
            return try {
                gson.fromJson<TaskBean>(json, TaskBean::class.java)
            }catch (e:Exception){
                LogBaseUtil.e("json2Task error: $json")
                null
            }
        }
        return null
    }

    fun json2TrackNotify(json: String): TaskTrack? {
        if(json.isNotEmpty()){
            val gson = Gson()
            return try {
                // The parsed TaskTrackBean is mapped to a TaskTrack by TaskTrackRepository.toVO
                // inside the same try, so a failure in that mapping is also logged and returns
                // null.
                val track = gson.fromJson<TaskTrackBean>(json, TaskTrackBean::class.java)
                TaskTrackRepository.toVO(track)
            }catch (e:Exception){
                LogBaseUtil.e("json2TrackNotify error: $json")
                null
            }
        }
        return null
    }
    fun json2TrackReportNotify(json: String): TaskTrackReportNotifyBean? {
        if(json.isNotEmpty()){
            val gson = Gson()
            return try {
                gson.fromJson<TaskTrackReportNotifyBean>(json, TaskTrackReportNotifyBean::class.java)
            }catch (e:Exception){
                LogBaseUtil.e("json2TrackReportNotify error: $json")
                null
            }
        }
        return null
    }
}
