/*
 * Builds the app's Material 3 alert dialogs in Compose. OptionalText draws the heading and
 * LabeledIconText draws the body text, and every dialog here uses both for its title and text
 * slots. ConfirmDialog has one button and can be closed only through that button. DeclineDialog
 * and AdaptiveDialog add a decline button and pass back presses and outside taps to
 * onDismissRequest, since their dialog properties allow both. Several wrappers accept other
 * parameter names from callers, fold them into the core parameters and chain every callback they
 * are given into one click handler.
 */
package app.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import app.support.accessibilityText as automationString
import app.support.dpToSp
import theme.isDarkTheme as isDark
import app.ui.theme2.AppColors
import coil3.compose.k_2

/**
 * Draws desc as the body in a full-width Column, then text below it only when text is non-empty.
 * Both Text items share the same alignment and bodyLarge style, with the line height converted
 * from a dimension resource through dpToSp. Their colour is chosen by isDark on each composition.
 */
@Composable
fun LabeledIconText(
    desc: String,
    textCntDesc: String,
    textTestTag: String,
    text: String = "",
    centerAlign: Boolean = false
) {
    // One alignment value serves both paragraphs, so centerAlign cannot centre one paragraph and
    // not the other.
    val textAlign = if (centerAlign) TextAlign.Center else TextAlign.Start

    Column(modifier = Modifier) {
        Text(
            text = desc,
            modifier = k_2.c(Modifier.fillMaxWidth(1.0f))
                .semantics { contentDescription = textCntDesc }
                .testTag(textTestTag),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = if (!isDark()) AppColors.primaryText else AppColors.primaryTextDark,
                lineHeight = dpToSp(dimensionResource(2131165390))
            ),
            textAlign = textAlign
        )

        // The top padding separates the second paragraph from desc, and it exists only when the
        // paragraph does.
        if (text.isNotEmpty()) {
            Text(
                text = text,
                modifier = k_2.c(
                    Modifier
                        .fillMaxWidth(1.0f)
                        .padding(top = dimensionResource(2131166002))
                )
                    .semantics { contentDescription = textCntDesc }
                    .testTag(textTestTag),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = if (!isDark()) AppColors.primaryText else AppColors.primaryTextDark,
                    lineHeight = dpToSp(dimensionResource(2131165390))
                ),
                textAlign = textAlign
            )
        }
    }
}

/**
 * Draws the title in the titleLarge style and marks it as a heading, so accessibility services can
 * jump to it.
 */
@Composable
fun OptionalText(
    text: String?,
    additionalDesc: String?,
    textTestTag: String,
    centerAlign: Boolean = false
) {
    // When the title is null or empty, nothing is composed, and the dialog's title slot stays
    // blank.
    if (!text.isNullOrEmpty()) {
        val textAlign = if (centerAlign) TextAlign.Center else TextAlign.Start
        Text(
            text = text,
            modifier = k_2.c(
                Modifier
                    .semantics { heading() }
                    .testTag(textTestTag)
                    .fillMaxWidth(1.0f)
            ),
            style = MaterialTheme.typography.titleLarge.copy(
                color = if (!isDark()) AppColors.titleText else AppColors.primaryTextDark,
                lineHeight = dpToSp(dimensionResource(2131165450))
            ),
            textAlign = textAlign
        )
    }
}

/**
 * Every second group of parameters holds aliases used by other screens. They are folded into the
 * first group before composing, so either name works.
 */
@Composable
fun ConfirmDialog(
    title: String?,
    desc: String = "",
    additionalDesc: String? = "",
    descCntDesc: String = "",
    positiveCntDesc: String = "",
    testTagTitle: String = "",
    testTagDesc: String = "",
    testTagPositive: String = "",
    positive: String = stringResource(2131822075),
    onConfirm: () -> Unit = {},
    description: String = "",
    descriptionTag: String = "",
    titleTag: String = "",
    okTag: String = "",
    confirmText: String? = null,
    cancelText: String? = null,
    onOk: () -> Unit = {}
) {
    // The same dialog under the names other screens give its parts: the confirm text labels the
    // button and the cancel text is shown below the description.
    val desc = desc.ifEmpty { description }
    // For example, cancelText "Later" with additionalDesc "" gives "Later", and the title is
    // shown. With cancelText null, the additionalDesc default "" is non-null, so the title still
    // shows. When both are null, the title slot stays empty.
    val additionalDesc = cancelText ?: additionalDesc
    // Each test tag falls back to its alias only when the primary tag is empty. When both are
    // empty, the tag stays empty.
    val testTagTitle = testTagTitle.ifEmpty { titleTag }
    val testTagDesc = testTagDesc.ifEmpty { descriptionTag }
    val testTagPositive = testTagPositive.ifEmpty { okTag }
    // With confirmText null, the button keeps positive, which defaults to a string resource.
    val positive = confirmText ?: positive
    // One click runs the caller's onConfirm first, then onOk. Each lambda defaults to a no-op, so
    // a caller can supply either one.
    val onConfirm = { onConfirm(); onOk() }
    val orientation = LocalConfiguration.current.orientation
    // In portrait the dialog takes 92% of the window width. In any other orientation, no width
    // fraction is set. In both cases, usePlatformDefaultWidth is turned off below, and
    // mergeDescendants lets accessibility services treat the dialog as one node.
    val modifier = when (orientation) {
        Configuration.ORIENTATION_PORTRAIT -> k_2.c(Modifier)
            .fillMaxWidth(0.92f)
            .semantics(mergeDescendants = true) {}
        else -> k_2.c(Modifier)
            .semantics(mergeDescendants = true) {}
    }
    val containerColor = if (isDark()) AppColors.dialogBackgroundDark else AppColors.primaryTextDark
    AlertDialog(
        // The dialog can only be closed through the confirm button.
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                onClick = { onConfirm() },
                modifier = k_2.c(Modifier)
                    .semantics { contentDescription = positiveCntDesc }
                    .testTag(testTagPositive)
            ) {
                Text(text = positive)
            }
        },
        modifier = modifier,
        title = {
            if (additionalDesc != null && title != null) {
                // The title is composed only when both title and the merged additionalDesc are
                // non-null.
                OptionalText(title, additionalDesc, testTagTitle)
            }
        },
        text = {
            LabeledIconText(desc, descCntDesc, testTagDesc, cancelText.orEmpty())
        },
        containerColor = containerColor,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    )
}

/**
 * The single-button dialog called by its file's name: [ConfirmDialog] with the button's default
 * label. The button calls each callback, under the names its callers give it.
 */
@Composable
fun ErrorDialogButtons(
    title: String?,
    desc: String,
    additionalDesc: String? = "",
    descCntDesc: String = "",
    positiveCntDesc: String = "",
    testTagTitle: String = "",
    testTagDesc: String = "",
    testTagPositive: String = "",
    onDismiss: () -> Unit = {},
    onConfirmation: () -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    // The eight positional arguments fill title through testTagPositive, and the trailing lambda
    // binds to onOk, the last parameter. A click therefore runs onDismiss, onConfirmation and
    // onConfirm in that order.
    ConfirmDialog(title, desc, additionalDesc, descCntDesc, positiveCntDesc, testTagTitle, testTagDesc, testTagPositive) {
        onDismiss()
        onConfirmation()
        onConfirm()
    }
}

/**
 * A two-button dialog whose title and body both follow params.centerAlign. params.windowText
 * becomes the body's content description, and params.additionalDesc is shown as a second paragraph
 * when it is non-empty. A back press or an outside tap calls onDismissRequest and not onDecline.
 */
@Composable
fun DeclineDialog(
    params: AlertDialogExtraParams,
    onConfirm: () -> Unit,
    onDecline: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    val confirmCntDesc = automationString("")
    val declineCntDesc = automationString("")
    val orientation = LocalConfiguration.current.orientation
    val modifier = when (orientation) {
        // In portrait the dialog takes 92% of the width. Otherwise no fraction is set, and the
        // platform's default width is turned off below.
        Configuration.ORIENTATION_PORTRAIT -> k_2.c(Modifier).fillMaxWidth(0.92f)
        else -> k_2.c(Modifier)
    }
    // mergeDescendants is added after the width choice, so it applies in both orientations.
    val dialogModifier = modifier.semantics(mergeDescendants = true) {}
    val containerColor = if (isDark()) AppColors.dialogBackgroundDark else AppColors.primaryTextDark
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(
                onClick = { onConfirm() },
                modifier = k_2.c(Modifier)
                    .semantics { contentDescription = confirmCntDesc }
                    .testTag(params.testTagPositive)
            ) {
                Text(text = params.positive)
            }
        },
        modifier = dialogModifier,
        dismissButton = {
            TextButton(
                onClick = { onDecline() },
                modifier = k_2.c(Modifier)
                    .semantics { contentDescription = declineCntDesc }
                    .testTag(params.testTagNegative)
            ) {
                Text(text = params.negative)
            }
        },
        title = {
            OptionalText(params.title, params.title, params.testTagTitle, params.centerAlign)
        },
        text = {
            LabeledIconText(
                params.desc,
                params.windowText,
                params.testTagDesc,
                params.additionalDesc,
                params.centerAlign
            )
        },
        shape = MaterialTheme.shapes.small,
        containerColor = containerColor,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    )
}

/**
 * [DeclineDialog] under the names other screens give its params and callbacks: the positive
 * button, the negative (dismiss) button, then closing the window by back press or an outside tap.
 */
@Composable
fun DeclineDialog(
    params: AlertDialogExtraParams? = null,
    onConfirm: () -> Unit = {},
    onDecline: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    alertDialogExtraParams: AlertDialogExtraParams? = null,
    extraParams: AlertDialogExtraParams? = null,
    onConfirmClick: () -> Unit = {},
    onPositiveClick: () -> Unit = {},
    onPositiveButtonClick: () -> Unit = {},
    onDismissClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onBackPress: () -> Unit = {},
) {
    // If params, alertDialogExtraParams and extraParams are all null, the function returns and no
    // dialog is composed. Otherwise the first non-null one is used. The call resolves to the
    // four-parameter DeclineDialog because its non-null params and three callbacks are all given.
    // Each button and each dismissal runs its chained callbacks left to right.
    DeclineDialog(
        params ?: alertDialogExtraParams ?: extraParams ?: return,
        { onConfirm(); onConfirmClick(); onPositiveClick(); onPositiveButtonClick() },
        { onDecline(); onDismissClick(); onNegativeClick() },
        { onDismissRequest(); onDismiss(); onCancelClick(); onBackPress() }
    )
}

/**
 * Like DeclineDialog, except that it ignores centerAlign and additionalDesc and keeps the dialog's
 * default shape. The platform default width is used only outside landscape, so the full-width
 * modifier is capped in portrait and spans the window in landscape.
 */
@Composable
fun AdaptiveDialog(
    params: AlertDialogExtraParams,
    onConfirm: () -> Unit,
    onDecline: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    val confirmCntDesc = automationString("")
    val declineCntDesc = automationString("")
    val orientation = LocalConfiguration.current.orientation
    // In landscape the dialog is not limited to the platform's default width.
    val properties = DialogProperties(
        usePlatformDefaultWidth = orientation != Configuration.ORIENTATION_LANDSCAPE
    )
    val containerColor = if (isDark()) AppColors.dialogBackgroundDark else AppColors.primaryTextDark
    // fillMaxWidth(1.0f) reaches the window edge only when the platform default width is off,
    // which happens in landscape.
    val modifier = k_2.c(Modifier).fillMaxWidth(1.0f)
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(
                onClick = { onConfirm() },
                modifier = k_2.c(Modifier)
                    .semantics { contentDescription = confirmCntDesc }
                    .testTag(params.testTagPositive)
            ) {
                Text(text = params.positive)
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(
                onClick = { onDecline() },
                modifier = k_2.c(Modifier)
                    .semantics { contentDescription = declineCntDesc }
                    .testTag(params.testTagNegative)
            ) {
                Text(text = params.negative)
            }
        },
        title = {
            OptionalText(params.title, params.title, params.testTagTitle)
        },
        text = {
            LabeledIconText(params.desc, params.windowText, params.testTagDesc)
        },
        containerColor = containerColor,
        properties = properties
    )
}

/** The single-button dialogs under the holder name that some screens call them by. */
object ErrorDialogButtons {
    /**
     * [app.ui.ConfirmDialog] under the names these screens give its parameters, in its order: the
     * dynamic title and message are the shown texts; title and message are the title's and the
     * message's descriptions (a null title one hides the title); then the button's description,
     * the title's, message's and button's test tags, and the button's label (OK when not given).
     * The button calls onDismiss.
     */
    @Composable
    fun ConfirmDialog(
        dynamicTitle: String?,
        dynamicMessage: String,
        title: String? = "",
        message: String = "",
        confirmButtonText: String = "",
        dismissButtonText: String = "",
        onDismissText: String = "",
        confirmButtonSuffix: String = "",
        positive: String = stringResource(2131822075),
        onDismiss: () -> Unit
    ) = app.ui.ConfirmDialog(
        dynamicTitle, dynamicMessage, title, message, confirmButtonText, dismissButtonText, onDismissText,
        confirmButtonSuffix, positive, onDismiss
    )
}
