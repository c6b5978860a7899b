package attributes

import org.json.JSONArray
import org.json.JSONObject

/** A copy that shares no nested object or array with [json]. */
fun deepCopy(json: JSONObject): JSONObject = JSONObject(json.toString())

/** True only when [key] holds the boolean true. */
fun flagSet(key: String, json: JSONObject): Boolean = json.opt(key) == true

/** True when the event carries at least one event property. */
fun hasEventProperties(json: JSONObject): Boolean =
    json.keys().asSequence().any { it.startsWith("event_properties.") }

/** JSON null becomes null; nested objects and arrays stay as they are. */
fun unwrapJsonValue(value: Any?): Any? = when (value) {
    JSONObject.NULL -> null
    is JSONObject, is JSONArray -> value
    else -> value
}
