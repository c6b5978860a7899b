/*
 * Carries the keyword and phrase lists that getIntentSignals builds for a capability.
 */
package searchintent

data class IntentSignals(
    val keywords: List<String>,
    val phrases: List<String>
)
