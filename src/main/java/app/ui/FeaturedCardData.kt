/*
 * Holds the text, icon resource and click action for one featured card.
 */
package app.ui

data class FeaturedCardData(
    val title: String,
    val body: String,
    val ctaText: String,
    val iconRes: Int,
    val onClick: () -> Unit,
)
