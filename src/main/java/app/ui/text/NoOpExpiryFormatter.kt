/*
 * Expiry formatter default that returns null for every input string.
 */
package app.ui.text

internal object NoOpExpiryFormatter : Function1<String, String?> {
    override fun invoke(input: String): String? = null
}
