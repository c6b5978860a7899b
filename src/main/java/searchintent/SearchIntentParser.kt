/*
 * Turns downloaded search-intent JSON into a map of overrides keyed by capability id, and builds
 * the map used at runtime by layering the device-locale document over the en_US one.
 * parseOverrides never throws: blank input or any parse failure gives an empty map. loadOverrides
 * reads both documents through SearchIntentDownloadWorker and merges them. In the merge, locale
 * entries win per field, and the English keyword and phrase lists are kept after the locale ones.
 */
package searchintent

import android.content.Context
import android.util.Log
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.search.intent.SearchIntentRootJson
import com.galberio.mobile.android.search.worker.SearchIntentDownloadWorker

object SearchIntentParser {
    private val mapper = jacksonObjectMapper()

    fun parseOverrides(json: String?): Map<String, RemoteIntentOverride> {
        if (json.isNullOrBlank()) {
            Log.d("SearchIntentParser", "JSON content is null or blank")
            return emptyMap()
        }
        return try {
            val root = mapper.readValue<SearchIntentRootJson>(json)
            val result = mutableMapOf<String, RemoteIntentOverride>()
            // Entries with a blank id are dropped, and if two entries share an id, the later one
            // replaces the earlier.
            root.searchCapabilities.forEach { cap ->
                if (cap.id.isNotBlank()) {
                    Log.d(
                        "SearchIntentParser",
                        "Parsed capability ${cap.id}: keywords=${cap.intent?.keywords?.size ?: 0}, " +
                                "phrases=${cap.intent?.phrases?.size ?: 0}, " +
                                "title=${cap.presentation?.title}, " +
                                "subtitle=${cap.presentation?.subtitle}"
                    )
                    // A missing intent block gives empty lists, and a missing presentation block
                    // gives a null title and subtitle.
                    result[cap.id] = RemoteIntentOverride(
                        keywords = cap.intent?.keywords ?: emptyList(),
                        phrases = cap.intent?.phrases ?: emptyList(),
                        title = cap.presentation?.title,
                        subtitle = cap.presentation?.subtitle
                    )
                }
            }
            Log.d("SearchIntentParser", "Total capabilities parsed: ${result.size}")
            result
        } catch (e: Exception) {
            // Any exception, whether from malformed JSON or a shape mismatch, discards the whole
            // document rather than just the bad entry.
            Log.e("SearchIntentParser", "Error parsing search intent JSON: ${e.message}")
            emptyMap()
        }
    }

    suspend fun loadOverrides(
        store: DataStoreManager,
        context: Context
    ): Map<String, RemoteIntentOverride> {
        // Only an exact match with "en_US" skips the second read, so the format of this string
        // decides whether a merge happens at all.
        val deviceLocale = SearchIntentDownloadWorker.getDeviceLocale()
        val baseUrl = SearchIntentDownloadWorker.getBaseUrl()
        
        // Always load en_US first as foundation/fallback
        val enContent = SearchIntentDownloadWorker.readCachedIntent(store, context, "en_US", baseUrl)
        val enOverrides = parseOverrides(enContent)
        Log.d("SearchIntentParser", "Loaded ${enOverrides.size} default overrides from en_US")
        
        // If the device locale differs, load it and layer it on top
        if (deviceLocale == "en_US") {
            return enOverrides
        }
        
        val localeContent = SearchIntentDownloadWorker.readCachedIntent(store, context, deviceLocale, SearchIntentDownloadWorker.getBaseUrl())
        val localeOverrides = parseOverrides(localeContent)
        Log.d("SearchIntentParser", "Loaded ${localeOverrides.size} locale overrides from $deviceLocale")
        
        // Merge: locale overrides take precedence
        val merged = mutableMapOf<String, RemoteIntentOverride>()
        // Starting from every en_US entry means ids that exist only in English survive unchanged.
        merged.putAll(enOverrides)
        
        // Layer locale overrides on top
        localeOverrides.forEach { (id, localeOverride) ->
            val enOverride = merged[id]
            // Example: locale keywords [a] and English keywords [a, b] give [a, a, b], since list
            // concatenation keeps duplicates. A null locale title falls back to the English title.
            if (enOverride != null) {
                // Locale keywords/phrases first, followed by the defaults
                // Subtitles and titles from locale override defaults
                merged[id] = RemoteIntentOverride(
                    keywords = (localeOverride.keywords + enOverride.keywords).toList(),
                    phrases = (localeOverride.phrases + enOverride.phrases).toList(),
                    title = localeOverride.title ?: enOverride.title,
                    subtitle = localeOverride.subtitle ?: enOverride.subtitle
                )
            } else {
                // New capability in locale version
                merged[id] = localeOverride
            }
        }
        
        Log.d("SearchIntentParser", "Total merged overrides: ${merged.size}")
        // If both documents are empty or unparseable, the result is an empty map.
        return merged
    }
}
