package app.support

/** The account hub's accessibility texts: a card's text joined to the hub's suffix, as AutomationStrings joins them. */
object AndroidAccessibilityUtil {
    fun withSuffix(text: String, suffix: String): String = AutomationStrings.appendSuffix(text, suffix)
}
