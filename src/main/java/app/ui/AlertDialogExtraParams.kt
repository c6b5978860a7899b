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
)
