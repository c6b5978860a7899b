package common.components

/**
 * The texts of a two-button question: title, message, the two button labels and the screen name
 * read out for the window, with the spoken descriptions of the title, the message and the buttons.
 */
data class AppDialogData(
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val screenName: String,
    val titleContentDescription: String = "",
    val messageContentDescription: String = "",
    val positiveButtonContentDescription: String = "",
    val negativeButtonContentDescription: String = ""
)
