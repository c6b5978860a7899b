package keys

/**
 * The Google Places API key: a setting, read from the "places.api.key" system property.
 */
object ApiKeyProvider {
    fun getApiKey(): String = System.getProperty("places.api.key", "")
}
