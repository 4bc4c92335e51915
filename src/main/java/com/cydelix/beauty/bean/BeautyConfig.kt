/*
 * Stores per-user beauty settings as JSON files in the app directory under Beauty/<userId>, and
 * lazily loads the shared beauty config from a bundled asset. Each read method first creates its
 * file with defaults through the matching write method if the file is missing, then parses the
 * file back with Gson. Every setting therefore reads through the same file, even on first use.
 * Creating the beautify file pulls its defaults from getData(), so the asset is parsed before that
 * file is first written.
 */
package com.cydelix.beauty.bean

import android.content.Context
import com.sellelor.common.utils.file.FileManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydelix.TangSdkApp
import com.cydelix.beauty.vm.BeautyViewModel
import com.cydelix.service.ConfigService
import java.io.File
import java.io.InputStreamReader
import java.nio.charset.Charset

@Suppress("MemberVisibilityCanBePrivate")
object BeautyConfig {
  /**
   * Set only by getData(); reading it directly before the first getData() call throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var data : BeautyData

  /**
   * str is the segment inserted into resource names by getBeautyString; path is the file name
   * appended to the user folder.
   */
  enum class BeautyStatusEnum(val str : String, val path : String){
    COMMON("", "/common.json"),
    BACKGROUND("background", "/background.json"),
    DECOR("decor", "/decor.json"),
    BEAUTIFY("beautify", "/beautify.json"),
    EFFECT("effect", "/effect.json")
  }

  /**
   * Without a meeting request the user id falls back to 0, so those settings share the Beauty/0
   * folder; mkdirs runs on every call and does nothing when the folder already exists.
   */
  private fun getBeautyUserPath() : String {
    val meetingReq = ConfigService.meetingReq
    val userId = meetingReq?.userId ?: 0
    val path = FileManager.getAppDir().absolutePath + "/Beauty/" + userId
    File(path).mkdirs()
    return path
  }

  /**
   * Paths such as "/beautify.json" are appended directly to the user folder, so they must start
   * with a slash.
   */
  private fun writeStatus(path : String, data : Any) {
    FileManager.writeFile(File(getBeautyUserPath() + path).absolutePath,
                          Gson().toJson(data),
                          Charset.defaultCharset().name(), true)
  }

  /**
   * For example, BEAUTIFY with name "face" looks up gnet_beauty_beautify_face; getIdentifier
   * returns 0 when no such string exists, which maps to null.
   */
  fun getBeautyString(context : Context, statusEnum : BeautyStatusEnum, name : String) : String? {
    val ids = context.resources.getIdentifier("gnet_beauty_" + statusEnum.str + "_" + name,
                                              "string",
                                              BeautyViewModel.context.packageName)

    return if (ids != 0) {
      BeautyViewModel.getString(ids)
    } else null
  }

  fun getData() : BeautyData {
    // The asset beauty/ai_config.json is parsed only on the first call and cached in data
    // afterwards; the check is not synchronized.
    if (!BeautyConfig::data.isInitialized) {
      InputStreamReader(TangSdkApp.appContext.assets.open("beauty/ai_config.json"), Charset.defaultCharset()).use { string ->
        data = Gson().fromJson(string, object : TypeToken<BeautyData>() {}.type)
      }
    }
    return data
  }

  fun getUserCustomPath() : String {
    val path = getBeautyUserPath() + "/custom"
    File(path).mkdirs()
    return path
  }

  fun readBackgroundStatus() : BeautyBackgroundStatus {
    val file = File(getBeautyUserPath() + BeautyStatusEnum.BACKGROUND.path)
    // A missing file is created empty and immediately overwritten with defaults, so the parse
    // below always sees JSON written by this object.
    if (!file.exists()) {
      file.createNewFile()
      writeBackgroundStatus(BeautyBackgroundStatus(null, false, BeautyColorEnum.COLOR_GREEN.type, null, 0))
    }

    return Gson().fromJson(
      FileManager.readFile(
        file.absolutePath, Charset.defaultCharset().name()),
      object : TypeToken<BeautyBackgroundStatus>() {}.type)
  }

  fun readBeautifyStatus() : BeautyBeautifyStatus {
    val file = File(getBeautyUserPath() + BeautyStatusEnum.BEAUTIFY.path)
    if (!file.exists()) {
      // Defaults are written only when the file is missing; an existing file keeps the user's
      // saved values.
      file.createNewFile()

      // Default values
      val beautifyStatus = BeautyBeautifyStatus(null, filterList = ArrayList())

      // Take the initial values from the asset config
      getData().beauty.beautyList.forEach {
        // Only the ids face, eye, skin and light are copied; any other entries in beautyList are
        // ignored, and each default is converted with toFloat().
        when (it.id) {
          "face" -> beautifyStatus.face = it.default.toFloat()
          "eye" -> beautifyStatus.eye = it.default.toFloat()
          "skin" -> beautifyStatus.skin = it.default.toFloat()
          "light" -> beautifyStatus.light = it.default.toFloat()
        }
      }

      writeBeautifyStatus(beautifyStatus)
    }
    return Gson().fromJson(
      FileManager.readFile(
        file.absolutePath, Charset.defaultCharset().name()),
      object : TypeToken<BeautyBeautifyStatus>() {}.type)
  }

  fun readCommonStatus() : BeautyCommonStatus {
    val file = File(getBeautyUserPath() + BeautyStatusEnum.COMMON.path)
    // The common status defaults to BeautyCommonStatus(true) on first read.
    if (!file.exists()) {
      file.createNewFile()
      writeCommonStatus(BeautyCommonStatus(true))
    }

    return Gson().fromJson(
      FileManager.readFile(
        file.absolutePath, Charset.defaultCharset().name()),
      object : TypeToken<BeautyCommonStatus>() {}.type)
  }

  fun readEffectStatus() : BeautyEffectStatus {
    val file = File(getBeautyUserPath() + BeautyStatusEnum.EFFECT.path)
    if (!file.exists()) {
      file.createNewFile()
      writeEffectStatus(BeautyEffectStatus(null))
    }

    return Gson().fromJson(
      FileManager.readFile(
        file.absolutePath, Charset.defaultCharset().name()),
      object : TypeToken<BeautyEffectStatus>() {}.type)
  }

  fun writeBackgroundStatus(status : BeautyBackgroundStatus) = writeStatus(BeautyStatusEnum.BACKGROUND.path, status)
  fun writeBeautifyStatus(status : BeautyBeautifyStatus) = writeStatus(BeautyStatusEnum.BEAUTIFY.path, status)
  fun writeCommonStatus(status : BeautyCommonStatus) = writeStatus(BeautyStatusEnum.COMMON.path, status)
  fun writeEffectStatus(status : BeautyEffectStatus) = writeStatus(BeautyStatusEnum.EFFECT.path, status)
}
