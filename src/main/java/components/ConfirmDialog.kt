package components

import androidx.compose.runtime.Composable

/**
 * A message with one button: the title, the message (body) and the button (submitLabel), with the
 * texts read aloud for the button and the test tags of the three. The button calls onSubmit.
 */
@Composable
fun ConfirmDialog(
    title: String,
    submitLabel: String,
    body: String,
    submitBtnLabel: String,
    cancelLabel: String,
    titleTestTag: String,
    bodyTestTag: String,
    submitTestTag: String,
    onSubmit: () -> Unit,
) {
    app.ui.ConfirmDialog(
        title = title,
        desc = body,
        positiveCntDesc = submitBtnLabel,
        testTagTitle = titleTestTag,
        testTagDesc = bodyTestTag,
        testTagPositive = submitTestTag,
        positive = submitLabel,
        onConfirm = onSubmit,
    )
}
