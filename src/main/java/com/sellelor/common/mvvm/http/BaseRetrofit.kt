/*
 * Builds a Retrofit for one base URL, using a Gson converter with a lenient boxed Integer adapter
 * and the OkHttp client from the given config. initOkHttpClient is called on every create, so each
 * Retrofit gets whatever client the config returns at that moment. The adapter's deserialize runs
 * in two steps: first it turns empty or "null" strings into 0, and then it parses the value
 * normally.
 */
package com.sellelor.common.mvvm.http

import com.sellelor.common.utils.LogUtil
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object BaseRetrofit {

    /**
     * 创建Retrofit
     * @param baseUrl 请求主路径
     * @param retrofitConfig Retrofit配置器
     */
    fun create(baseUrl: String, retrofitConfig: BaseRetrofitConfig): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            //设置解析数据
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(Int::class.javaObjectType,
                            object : JsonSerializer<Int>, JsonDeserializer<Int> {
                                // Registered for boxed Integer only, so Gson applies it to
                                // nullable Int properties and Int type arguments; non-null Kotlin
                                // Int fields compile to primitive int and use Gson's built-in
                                // handling.
                                override fun deserialize(
                                    json: JsonElement,
                                    typeOfT: Type,
                                    context: JsonDeserializationContext
                                ): Int {
                                    try {
                                        // Example: "" or the text "null" logs the element and
                                        // yields 0. "12" falls through to the next step and gives
                                        // 12. If asString throws on an object or array, the catch
                                        // below swallows it and the next step handles that
                                        // element.
                                        if (json.asString == "" || json.asString == "null") { //定义为int类型,如果后台返回""或者null,则返回0
                                            LogUtil.e("GsonBuilder", json.toString())
                                            return 0
                                        }
                                    } catch (ignore: Exception) {
                                    }
                                    try {
                                        // Example: "abc" makes asInt throw NumberFormatException,
                                        // which is rewrapped as JsonSyntaxException so Gson
                                        // reports it as a parse error.
                                        return json.asInt
                                    } catch (e: NumberFormatException) {
                                        throw JsonSyntaxException(e)
                                    }
                                }

                                override fun serialize(
                                    src: Int?,
                                    typeOfSrc: Type,
                                    context: JsonSerializationContext
                                ): JsonElement {
                                    return JsonPrimitive(src)
                                }
                            })
                        .create()
                )
            )
            .client(retrofitConfig.initOkHttpClient())
            .build()
    }

}
