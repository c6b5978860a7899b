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
) {
    companion object {
        /** The form the detail screen builds it in: the label printed or shared, the forms printed or shared, the forms' state cleared. */
        operator fun invoke(
            downloadLabel: (String, String, (String, String) -> Unit) -> Unit,
            getShippingLabel: (String, String, (String, String) -> Unit) -> Unit,
            sendLabel: (String, String, (String, String) -> Unit) -> Unit,
            printLabel: (String, String, (String, String) -> Unit) -> Unit,
            onCheckBox: () -> Unit
        ) = GetLabelUserEvents(downloadLabel, sendLabel, getShippingLabel, printLabel, onCheckBox)
    }
}
