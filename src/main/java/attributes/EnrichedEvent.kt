package attributes

import org.json.JSONObject

/**
 * An event after enrichment, with the entries whose automatic values a custom value replaced.
 */
data class EnrichedEvent(val event: JSONObject, val overriddenAttributes: List<AttributeEntry>)
