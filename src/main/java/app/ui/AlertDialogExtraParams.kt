package app.ui

/**
 * The test tags and extra description default to empty strings; centerAlign defaults to true.
 */
data class AlertDialogExtraParams(
    val title: String,
    val desc: String,
    val positive: String,
    val negative: String,
    val windowText: String,
    val testTagWindow: String = "",
    val testTagTitle: String = "",
    val testTagDesc: String = "",
    val testTagPositive: String = "",
    val testTagNegative: String = "",
    val additionalDesc: String = "",
    val centerAlign: Boolean = true
) {
    /**
     * The same dialog in the words of the screens that call it a dialog model: the message is the
     * description and its content description the window text; the title's text tag tags the
     * title and its heading tag the message, as the screens that name them both show.
     */
    constructor(
        title: String,
        message: String,
        confirmText: String,
        dismissText: String,
        messageContentDescription: String,
        titleTextTag: String,
        titleHeadingTag: String,
        dismissButtonTag: String,
        confirmButtonTag: String
    ) : this(
        title, message, confirmText, dismissText, messageContentDescription,
        testTagTitle = titleTextTag,
        testTagDesc = titleHeadingTag,
        testTagPositive = confirmButtonTag,
        testTagNegative = dismissButtonTag
    )
}
