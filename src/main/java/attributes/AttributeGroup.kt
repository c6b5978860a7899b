package attributes

/**
 * Attributes applied together; a later attribute's entry replaces an earlier one under the same key.
 */
class AttributeGroup(private val attributes: List<Attribute>) {

    fun asMap(): Map<String, AttributeEntry> {
        val map = LinkedHashMap<String, AttributeEntry>()
        for (attribute in attributes) {
            for (entry in attribute.entries()) {
                map[entry.key] = entry
            }
        }
        return map
    }
}
