package app.ui.dialog

/** A prompt's texts and its three answers: confirm, the secondary button, dismiss. */
data class DialogContent(
    val title: String,
    val message: String,
    val confirmText: String,
    val secondaryText: String,
    val onConfirm: () -> Unit,
    val onSecondary: () -> Unit,
    val onDismiss: () -> Unit,
)
