/*
 * Wraps one shared Gson, which is thread-safe, in static calls that catch every exception and
 * return null instead.
 */
package support.json.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Gson shortcuts: each read answers null for text that does not parse.
 */
object GsonQuick {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        return try {
            // Null text gives null from Gson itself, without going through the catch.
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: JsonElement, type: Type): T? {
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJsonArray(json: String, type: Class<T>): List<T>? {
        return try {
            // Builds the List<T> type at runtime, for example List<User> from User.class, because
            // a Class cannot carry an element type; malformed text throws in parseString and ends
            // as null.
            fromJson(JsonParser.parseString(json), TypeToken.getParameterized(List::class.java, type).type)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun optString(json: String, key: String): String? {
        return try {
            // Text that is not an object, a missing key and an explicit null all give null. With
            // {"a":5}, key a gives "5", while an object or array value throws in asString and also
            // gives null.
            val value = JsonParser.parseString(json).asJsonObject.get(key)
            if (value == null || value.isJsonNull) null else value.asString
        } catch (e: Exception) {
            null
        }
    }
}
