package app.ui

/**
 * The texts of a two-button confirmation: title (left out when empty), message, the two button
 * labels and the heading read out for the window; the descriptions are the automation tags of the
 * title, the message and the two buttons.
 */
data class DialogConfig(
    val title: String,
    val message: String,
    val positiveText: String,
    val negativeText: String,
    val headerText: String,
    val titleDescription: String = "",
    val messageDescription: String = "",
    val positiveDescription: String = "",
    val negativeDescription: String = ""
)
