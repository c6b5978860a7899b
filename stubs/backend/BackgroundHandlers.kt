/*
 * The web-service replacement's background-work side (stubs/backend): the search-intent definition
 * files that SearchIntentDownloadWorker downloads, one a locale, from data.json's "searchIntents".
 */
package backend

class BackgroundHandlers : Handlers() {
    init {
        // "en_US.json": the definitions of that locale, or 404 when the data has none.
        get("appassets/mobile-native/search-intents/{file}") { call ->
            val locale = call.params.getValue("file").removeSuffix(".json")
            val intents = data.path("searchIntents").path(locale)
            if (intents.isMissingNode) fail(404, "No search intents for $locale") else ok(intents)
        }
    }
}
