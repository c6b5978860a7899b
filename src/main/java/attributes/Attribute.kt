package attributes

/**
 * A source of attributes for an event: each gives one or more entries.
 */
fun interface Attribute {
    fun entries(): List<AttributeEntry>
}
