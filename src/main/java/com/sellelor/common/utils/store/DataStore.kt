package com.sellelor.common.utils.store

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Key-value store of the app (SharedPreferences "gnet_data_store"). Strings, numbers and booleans
 * are kept as such, other Serializable values serialized; other objects only in memory.
 */
object DataStore {
    private const val FILE = "gnet_data_store"
    private const val OBJECT_PREFIX = "obj:"
    private var prefs: SharedPreferences? = null
    private val memory = HashMap<String, Any?>()

    class Builder internal constructor(private val context: Context) {
        fun build() {
            prefs = context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)
        }
    }

    @JvmStatic
    fun init(context: Context): Builder = Builder(context)

    @JvmStatic
    fun isBuilt(): Boolean = prefs != null

    @JvmStatic
    fun put(key: String, value: Any?) {
        synchronized(memory) { memory[key] = value }
        val editor = prefs?.edit() ?: return
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Serializable -> editor.putString(key, OBJECT_PREFIX + serialize(value))
            else -> editor.remove(key)
        }
        editor.apply()
    }

    @JvmStatic
    fun get(key: String): Any? {
        synchronized(memory) { if (memory.containsKey(key)) return memory[key] }
        val stored = prefs?.all?.get(key) ?: return null
        val value = if (stored is String && stored.startsWith(OBJECT_PREFIX)) deserialize(stored.substring(OBJECT_PREFIX.length)) else stored
        synchronized(memory) { memory[key] = value }
        return value
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = (get(key) as? T) ?: default

    @JvmStatic
    fun delete(key: String) {
        synchronized(memory) { memory.remove(key) }
        prefs?.edit()?.remove(key)?.apply()
    }

    private fun serialize(value: Serializable): String {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    private fun deserialize(text: String): Any? = try {
        ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use { it.readObject() }
    } catch (e: Exception) {
        null
    }
}
