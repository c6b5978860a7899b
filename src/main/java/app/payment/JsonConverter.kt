/*
 * Recursively converts org.json objects and arrays into React Native WritableMap and WritableArray
 * values. Each function calls the other for nested containers, so mixed nesting converts in one
 * pass.
 */
package app.payment

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Converts org.json structures to React Native bridge structures.
 */
@Throws(JSONException::class)
fun JSONObject.toWritableMap(): WritableMap {
    val map = Arguments.createMap()
    // Keys are copied in whatever order keys() yields them.
    val it: Iterator<String> = keys()
    while (it.hasNext()) {
        val key = it.next()
        // Long values are stored as doubles, so values beyond 2^53 lose precision. For example,
        // 9007199254740993 arrives as 9007199254740992.
        when (val value = this[key]) {
            is JSONObject -> map.putMap(
                key,
                value.toWritableMap()
            )
            is JSONArray -> map.putArray(
                key,
                value.toWritableArray()
            )
            is Boolean -> map.putBoolean(
                key,
                value
            )
            is Int -> map.putInt(
                key,
                value
            )
            is Long -> map.putDouble(
                key,
                value.toDouble()
            )
            is Double -> map.putDouble(
                key,
                value
            )
            is String -> map.putString(
                key,
                value
            )
            // JSONObject.NULL is matched by equality and becomes a bridge null. Any other
            // unmatched type, such as a BigDecimal, is sent as its toString text.
            JSONObject.NULL -> map.putNull(key)
            else -> map.putString(
                key,
                value.toString()
            )
        }
    }
    return map
}

/**
 * Mirrors toWritableMap for arrays. It pushes elements in index order using the same type mapping,
 * including the Long-to-double conversion.
 */
@Throws(JSONException::class)
fun JSONArray.toWritableArray(): WritableArray {
    val newArray = Arguments.createArray()
    for (i in 0 until length()) {
        // The loop bound keeps i within 0 until length(), so get never sees an out-of-range index.
        when (val value = this[i]) {
            is JSONObject -> newArray.pushMap(value.toWritableMap())
            is JSONArray -> newArray.pushArray(value.toWritableArray())
            is Boolean -> newArray.pushBoolean(value)
            is Int -> newArray.pushInt(value)
            is Long -> newArray.pushDouble(value.toDouble())
            is Double -> newArray.pushDouble(value)
            is String -> newArray.pushString(value)
            JSONObject.NULL -> newArray.pushNull()
            else -> newArray.pushString(value.toString())
        }
    }
    return newArray
}
