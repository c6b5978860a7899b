/*
 * Remote search data for one capability; every field defaults to an empty list or null.
 */
package searchintent

data class RemoteIntentOverride(
    val keywords: List<String> = emptyList(),
    val phrases: List<String> = emptyList(),
    val title: String? = null,
    val subtitle: String? = null
)
