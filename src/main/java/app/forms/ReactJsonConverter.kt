package app.forms

import com.facebook.react.bridge.ReadableMap
import org.json.JSONObject

/** Turns the maps that JavaScript hands the native modules into JSON objects. */
object ReactJsonConverter {
    /** [map] as a JSON object, nested maps and arrays included; null when it cannot be read. */
    fun toJsonObject(map: ReadableMap): JSONObject? = try {
        JSONObject(map.toHashMap())
    } catch (e: Exception) {
        null
    }
}
