/*
 * The web-service replacement's background-work side (stubs/backend): the search-intent definition
 * files that SearchIntentDownloadWorker downloads, one a locale, from data.json's "searchIntents"; the
 * "Customer 360" events that C360EventWorker uploads, kept in the data's "customerEvents".
 */
package backend

import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.Instant

class BackgroundHandlers : Handlers() {
    init {
        // "en_US.json": the definitions of that locale, or 404 when the data has none.
        get("appassets/mobile-native/search-intents/{file}") { call ->
            val locale = call.params.getValue("file").removeSuffix(".json")
            val intents = data.path("searchIntents").path(locale)
            if (intents.isMissingNode) fail(404, "No search intents for $locale") else ok(intents)
        }
        // One event: kept with the others, answered with the count taken and the time; 400 for a body that is no event.
        post("api/customer360/v1/customer/events") { call ->
            val event = runCatching { call.json }.getOrNull() as? ObjectNode ?: return@post fail(400, "The event is not a JSON object")
            list("customerEvents").add(event)
            ok(mapOf("totalResults" to 1, "timeStamp" to Instant.now().toString()))
        }
    }
}
