package attributes

/**
 * One key and value that enrichment writes into an event.
 */
data class AttributeEntry(val key: String, val value: Any?)
