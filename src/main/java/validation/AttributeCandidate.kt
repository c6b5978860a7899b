package validation

/**
 * A key and value that an event modifier wants to add or overwrite.
 */
data class AttributeCandidate(val key: String, val value: Any?)
