package app.claims.repository

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import java.time.Instant

/**
 * Custom Jackson serializer for [Instant] that converts Java instants
 * into JSON-compatible string values.
 *
 * This serializer is used to convert [Instant] objects into
 * ISO-8601 formatted strings when converting Kotlin/Java objects to JSON.
 *
 * The serializer ensures safe serialization by checking for `null`
 * values before writing the output.
 *
 * Example serialized output:
 * ```json
 * "createdAt": "2026-03-15T10:15:30Z"
 * ```
 *
 * Example Kotlin model:
 * ```
 * @JsonSerialize(using = InstantSerializer::class)
 * val createdAt: Instant?
 * ```
 *
 */
object InstantSerializer : JsonSerializer<Instant?>() {
    /**
     * Serializes an [Instant] value into a JSON string.
     *
     * If the value is `null`, the serializer writes a JSON null token.
     * Otherwise, the instant is converted to its ISO-8601 string
     * representation using [Instant.toString].
     *
     * @param value The [Instant] object to serialize, or null.
     * @param gen Jackson generator used to write JSON output.
     * @param serializers Serialization provider for advanced Jackson features.
     *
     * Example:
     * ```
     * Instant.parse("2026-03-15T10:15:30Z")
     * ```
     *
     * Will be serialized as:
     * ```json
     * "2026-03-15T10:15:30Z"
     * ```
     */
    override fun serialize(
        value: Instant?, gen: JsonGenerator, serializers: SerializerProvider
    ) {
        // A null instant is written as a JSON null token, not omitted and not written as an empty
        // string.
        if (value == null) {
            gen.writeNull()
        } else {
            // Instant.toString gives ISO-8601 in UTC with a trailing Z, the same form
            // Instant.parse in InstantDeserializer reads back.
            gen.writeString(value.toString())
        }
    }
}
