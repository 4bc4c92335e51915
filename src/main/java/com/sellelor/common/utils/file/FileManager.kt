package com.sellelor.common.utils.file

import android.content.Context
import java.io.File
import java.nio.charset.Charset

/**
 * The app's directories (in its external files dir, else its internal one) and plain text files.
 */
object FileManager {
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    private fun context(): Context = appContext ?: throw IllegalStateException("FileManager.init was not called")

    @JvmStatic
    fun getAppDir(): File {
        val dir = context().getExternalFilesDir(null) ?: context().filesDir
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    @JvmStatic
    fun getAppNewDir(name: String): File = File(getAppDir(), name).apply { if (!exists()) mkdirs() }

    @JvmStatic
    fun getAppLogsDir(): File = getAppNewDir("Logs")

    @get:JvmName("appLogsDirectory")
    val appLogsDir: File
        get() = getAppLogsDir()

    @JvmStatic
    fun getAppPicturesDir(): File = getAppNewDir("Pictures")

    @JvmStatic
    fun fileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /**
     * The file's text, or null when it can't be read.
     */
    @JvmStatic
    fun readFile(path: String, charsetName: String): String? = try {
        File(path).readText(Charset.forName(charsetName))
    } catch (e: Exception) {
        null
    }

    /**
     * Writes (or with append adds) the text; false when it can't be written.
     */
    @JvmStatic
    fun writeFile(path: String, content: String, charsetName: String, append: Boolean): Boolean = try {
        val file = File(path)
        file.parentFile?.let { if (!it.exists()) it.mkdirs() }
        if (append) file.appendText(content, Charset.forName(charsetName)) else file.writeText(content, Charset.forName(charsetName))
        true
    } catch (e: Exception) {
        false
    }
}
