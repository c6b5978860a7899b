package app.json

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import delivery.change.WelviNixRequestData

/**
 * Builds a new Jackson mapper on every call; malformed JSON throws instead of returning null.
 */
fun String.fromJson(): WelviNixRequestData = jacksonObjectMapper().readValue(
    this,
    WelviNixRequestData::class.java
)

/** The decoder that callers name as a class: [decode] and [fromJson] both read a request. */
object JsonDecoder {
    fun fromJson(json: String) = json.fromJson()
    fun decode(json: String) = json.fromJson()
}
