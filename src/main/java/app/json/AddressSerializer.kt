package app.json

import com.google.gson.Gson

/** Reads a JSON document (such as the country address formats) into the given model class. */
class AddressSerializer {
    fun <T> parse(type: Class<T>, json: String): T = Gson().fromJson(json, type)

    /** [value] as JSON, as the pickup scheduling hands an address on. */
    fun serialize(value: Any?): String = Gson().toJson(value)
}
