package label.ui

/**
 * User events for the Get Label screen.
 */
data class GetLabelUserEvents(
    val onPrintLabel: (String, String, (String, String) -> Unit) -> Unit = { _, _, _ -> },
    val onShareLabel: (String, String, (String, String) -> Unit) -> Unit = { _, _, _ -> },
    val onFormPrint: (String, String, (String, String) -> Unit) -> Unit = { _, _, _ -> },
    val onFormShare: (String, String, (String, String) -> Unit) -> Unit = { _, _, _ -> },
    val clearFormState: () -> Unit = {}
)
