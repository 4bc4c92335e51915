/*
 * Builds letter avatars: a name is cut down to at most two uppercase characters, drawn in bold
 * text on a colored circle and cached as a PNG in the app pictures directory. getTextAvatarFile()
 * reuses the cached file when it exists; otherwise generateBitmap() draws the image and
 * saveToDir() writes it. getTextAvatarBitmap() decodes that file. The file name and the circle
 * color both come only from the shortened name, so different names with the same initials share
 * one cached image.
 */
package com.sellelor.common.widget.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint

import com.sellelor.common.R
import com.sellelor.common.utils.file.FileManager
import com.sellelor.common.utils.helper.DisplayHelper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

object GnetAvatarFactoty {
    const val TAG = "GnetAvatarFactoty"
    private val defaultTextColor = R.color.gnet_white
    private var defaultTextSize = 80

    private var defaultScale = 2.0f

    /**
     * 头像以png缓存的目录
     */
    private val avatarDir = FileManager.getAppPicturesDir().absolutePath

    private var colors = arrayOf(
        "#4f8bff",
        "#01b896",
        "#fe9162"
    )

    private fun generateAvatarColor(name: String): Int {
        // The hash is the 31-multiplier string hash, and Int overflow wraps. The absolute value of
        // the remainder picks index 0 to 2. For example, "JS" gives 31*74+83 = 2377, and 2377 % 3
        // = 1, which selects the second color.
        var index = Math.abs(hashCode(name) % colors.size)
        return Color.parseColor(colors[index])
    }

    private fun generateBitmap(context: Context, name: String, size: Int = defaultTextSize, scale: Float = defaultScale): Bitmap {
        val avatarName = generateName(name)
        // size is in dp. The bitmap side is this pixel size times scale, so the default 80 dp at
        // scale 2 gives a 160 dp canvas.
        val avatarSize = DisplayHelper.dp2px(context, size).toFloat()
        val canvasSize = avatarSize * scale
        // With two or more characters, the font size is 1.4 times each character's share of
        // avatarSize. For example, a 200 px avatar with two letters gets 140 px text. A single
        // character uses the full size.
        val avatarTextSize = if (avatarName.length >= 2) avatarSize / avatarName.length * 1.4f else avatarSize

        val circlePaint = Paint()
        val generateColor = generateAvatarColor(avatarName)
        circlePaint.color = generateColor
        circlePaint.style = Paint.Style.FILL_AND_STROKE
        circlePaint.isAntiAlias = true

        val textPaint = TextPaint()
        textPaint.textSize = avatarTextSize
        textPaint.color = context.resources.getColor(defaultTextColor)
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.isAntiAlias = true

        val fontMetrics = textPaint.fontMetrics
        val textWidth = Math.ceil(textPaint.measureText(avatarName).toDouble())
        val height = Math.abs(Math.abs(fontMetrics.bottom) - Math.abs(fontMetrics.top))

        val bitmap = Bitmap.createBitmap(canvasSize.toInt(), canvasSize.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // 画圆的坐标点和半径，画笔
        canvas.drawCircle(canvasSize / 2, canvasSize / 2, canvasSize / 2, circlePaint)
        // 计算文字开始位置的x y值
        var x = (canvasSize - textWidth).toFloat() / 2
        // y is the text baseline, set half the font's top-to-bottom height below the canvas center
        // so the text sits roughly centered.
        var y = (canvasSize + height) / 2
        canvas.drawText(avatarName, x, y, textPaint)

        return bitmap
    }

    private fun generateFileName(name: String): String {
        return "Avatar_" + generateName(name) + ".png"
    }

    private fun generateName(name: String): String {
        var result = name

        // A name that matches, such as "John Smith", becomes the first letters of its first two
        // words ("JS"). A single word keeps its first two letters, so "alice" gives "AL". Any
        // other name keeps its last two characters, so "X1Y" gives "1Y". Every result is
        // uppercased in the English locale.
        if (isEnglishName(result)) {
            val sb = StringBuffer()
            val words = result.split(" ").filter { it != "" }
            if (words.size == 1) {
                sb.append(words[0].take(2))
            }
            else {
                for ((index, word) in words.withIndex()) {
                    if (index < 2) {
                        sb.append(word[0].toString())
                    }
                }
            }
            result = sb.toString()
        }
        else {
            if (result.length > 2) {
                result = result.substring(result.length - 2, result.length)
            }
        }

        return result.uppercase(Locale.ENGLISH)
    }

    private fun hashCode(str: String?): Int {
        var h = 0
        val s = str ?: ""
        var i = 0
        val len = s.length
        var off = 0
        while (i < len) {
            h = 31 * h + s[off++].code
            if (h > Integer.MAX_VALUE || h < Integer.MIN_VALUE) {
                h = h and 0.inv()
            }
            i++
        }
        return h
    }

    private fun isChineseName(name: String?): Boolean {
        val str: String = name.toString()
        // 中文姓名(2~5个中文字组成)
        val regex = Regex("^([\\u4e00-\\u9fa5]{2,5})$")
        return regex.matches(str)
    }

    private fun isEnglishName(name: String?): Boolean {
        val str: String = name.toString()
        // 英文姓名(2~20个英文字母组成)
        val regex = Regex("^([a-zA-Z.\\s]{2,20})$")
        return regex.matches(str)
    }

    @Throws(IOException::class)
    private fun saveToDir(name: String, bitmap: Bitmap): File {
        val avatarPath = avatarDir + File.separator + generateFileName(name)
        File(avatarPath).createNewFile()

        val file = File(avatarDir, generateFileName(name))
        try {
            FileOutputStream(file).use { fileOutputStream ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream)) {
                    throw IOException("Could not write avatar file")
                }
                fileOutputStream.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            file.delete()
        }

        return file
    }

    @Throws(IOException::class)
    fun getTextAvatarBitmap(context: Context, name: String): Bitmap {
        return BitmapFactory.decodeFile(getTextAvatarFile(context, name).absolutePath)
    }

    @Throws(IOException::class)
    fun getTextAvatarFile(context: Context, name: String): File {
        val path = avatarDir + File.separator + generateFileName(name)

        // A cache hit depends only on the file name, so a stored image is reused without being
        // drawn again.
        val file: File = if (FileManager.fileExists(path)) {
            File(path)
        } else {
            val bitmap = generateBitmap(context, name)
            saveToDir(name, bitmap)
        }

        return file
    }
}
