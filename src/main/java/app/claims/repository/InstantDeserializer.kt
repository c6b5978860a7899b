package app.claims.repository

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import java.time.Instant

/**
 * Custom Jackson deserializer for [Instant] that safely handles parsing errors.
 *
 * This deserializer is used to convert JSON date-time values into [Instant]
 * objects.
 *
 * Key characteristics:
 * - Converts JSON string values into [Instant] objects.
 * - Handles null or blank values safely by returning `null`.
 * - Prevents runtime parsing exceptions using `runCatching`.
 * - Enables safe deserialization when attached to Jackson annotations.
 *
 * Example:
 * ```json
 * "createdAt": "2026-03-15T10:15:30Z"
 * ```
 *
 * The value above will be parsed into an [Instant] object.
 *
 * If the JSON field contains `null` or an empty string, the deserializer
 * returns `null` instead of throwing an exception.
 *
 * Example model usage:
 * ```
 * @JsonDeserialize(using = InstantDeserializer::class)
 * val createdAt: Instant?
 * ```
 *
 */
object InstantDeserializer : JsonDeserializer<Instant?>() {
    /**
     * Converts a JSON string value into an [Instant] instance.
     *
     * The method reads the current JSON token as a string and attempts to
     * parse it using [Instant.parse].
     *
     * If the value is `null`, blank, or cannot be parsed, the function will
     * safely return `null` instead of throwing an exception.
     *
     * @param p JsonParser used to access the current JSON value.
     * @param ctxt Jackson deserialization context.
     *
     * @return [Instant] representing the parsed date-time, or `null` if the
     * value is missing or cannot be parsed.
     *
     * Example JSON input:
     * ```
     * "eventTime": "2026-03-15T10:15:30Z"
     * ```
     *
     * Resulting object:
     * ```
     * Instant.parse("2026-03-15T10:15:30Z")
     * ```
     */
    override fun deserialize(
        p: JsonParser, ctxt: DeserializationContext
    ): Instant? {
        // valueAsString yields null for tokens that are not scalar strings, such as a JSON null,
        // an object or an array.
        val value = p.valueAsString
        // Blank text such as "" or "   " is treated like a missing value instead of being parsed.
        return if (value.isNullOrBlank()) {
            // Missing, blank and unparseable values all give null, so callers cannot tell them
            // apart.
            null
        } else {
            // runCatching wraps the parsing logic in a try/catch equivalent.
            // If parsing fails (invalid ISO format, etc.), null is returned.
            runCatching { Instant.parse(value) }.getOrNull()
        }
    }
}
