package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.AppColors
import common.components.AppDialogData
import theme.isDarkTheme

/**
 * The shared alert dialogs, drawn in the dialog colours of the current theme.
 */
object AppDialogs {
    /**
     * The consent notice of the first start: its title and text, the terms and their link, the
     * "already" text and its link; accepting calls onConfirm. It can't be dismissed otherwise.
     */
    @Composable
    fun ConfirmDialog(
        title: String,
        message: String,
        consentTitle: String,
        consentText: String,
        termsText: String,
        termsLinkText: String,
        alreadyDialogText: String,
        alreadyDialogLinkText: String,
        onConfirm: () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = {},
            title = { Text(title, Modifier.testTag(consentTitle)) },
            text = {
                Column {
                    Text(consentText, Modifier.testTag(message))
                    if (termsText.isNotEmpty()) Text(termsText)
                    Text(termsLinkText)
                    Text(alreadyDialogText)
                    Text(alreadyDialogLinkText)
                }
            },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(com.galberio.mobile.android.R.string.okay)) } }
        )
    }

    /** A help text with an OK button; OK and dismissing both call onClick. */
    @Composable
    fun HelpDialog(
        title: String,
        info: String,
        contDescPreVal: String? = null,
        contDescCode: String? = null,
        helpDialogCDataContDescPostVal: String? = null,
        titleContDesc: String? = null,
        infoContDesc: String? = null,
        buttonContDesc: String? = null,
        onClick: () -> Unit = {}
    ) = ConfirmDialog(
        title = title, message = info, onConfirm = onClick, onDismiss = onClick,
        titleContentDescription = titleContDesc, textContentDescription = infoContDesc,
        buttonContentDescription = buttonContDesc
    )

    /**
     * A message with an OK button, and a cancel button when cancelButtonText is given. OK calls
     * onConfirm and onOkButtonClicked; cancel and dismissing call onDismiss.
     */
    @Composable
    fun ConfirmDialog(
        title: String? = null,
        message: String = "",
        onConfirm: () -> Unit = {},
        onDismiss: () -> Unit = {},
        text: String? = null,
        onOkButtonClicked: () -> Unit = {},
        cancelButtonText: String? = null,
        contentDescription: String? = null,
        testTag: String? = null,
        titleTestTag: String? = null,
        messageTestTag: String? = null,
        confirmButtonTag: String? = null,
        cancelTestTag: String? = null,
        dialogTitle: String? = null,
        bodyText: String = "",
        bodySubtext: String = "",
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        onPositiveButtonClick: () -> Unit = {},
        titleAutomationId: String? = null,
        textAutomationId: String? = null,
        buttonAutomationId: String? = null,
        titleContentDescription: String? = null,
        textContentDescription: String? = null,
        buttonContentDescription: String? = null
    ) {
        // The parts under the names other screens give them: the body and a line below it, the
        // button labels, and the tags and spoken descriptions of the title, text and button.
        val title = title ?: dialogTitle
        val cancelButtonText = cancelButtonText ?: negativeButtonText
        val dark = isDarkTheme()
        AlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier.tagged(testTag).described(contentDescription),
            containerColor = if (dark) AppColors.dialogBackgroundDark else AppColors.White,
            titleContentColor = if (dark) AppColors.White else AppColors.TextPrimary,
            textContentColor = if (dark) AppColors.White else AppColors.TextPrimary,
            title = title?.let {
                { Text(it, Modifier.tagged(titleTestTag ?: titleAutomationId).described(titleContentDescription)) }
            },
            text = {
                Column {
                    Text(
                        text ?: message.ifEmpty { bodyText },
                        Modifier.tagged(messageTestTag ?: textAutomationId).described(textContentDescription)
                    )
                    if (bodySubtext.isNotEmpty()) Text(bodySubtext)
                }
            },
            confirmButton = {
                TextButton(
                    onClick = { onConfirm(); onOkButtonClicked(); onPositiveButtonClick() },
                    modifier = Modifier.tagged(confirmButtonTag ?: buttonAutomationId).described(buttonContentDescription)
                ) {
                    Text(positiveButtonText ?: stringResource(android.R.string.ok))
                }
            },
            dismissButton = cancelButtonText?.let {
                { TextButton(onClick = onDismiss, modifier = Modifier.tagged(cancelTestTag)) { Text(it) } }
            }
        )
    }

    /**
     * A yes-or-no question: its title and message, the tags of the title, message, window and the
     * two buttons, and the window's spoken description. Yes (the left answer) calls
     * onLeftButtonClick; no and closing the window call onRightButtonClick.
     */
    @Composable
    fun ConfirmationDialog(
        title: String,
        message: String,
        titleTag: String,
        messageTag: String,
        windowTag: String,
        yesTag: String,
        noTag: String,
        windowDescription: String,
        onLeftButtonClick: () -> Unit = {},
        onRightButtonClick: () -> Unit = {}
    ) = DeclineDialog(
        AlertDialogExtraParams(
            title, message, stringResource(android.R.string.yes), stringResource(android.R.string.no), windowDescription,
            testTagWindow = windowTag, testTagTitle = titleTag, testTagDesc = messageTag,
            testTagPositive = yesTag, testTagNegative = noTag
        ),
        onConfirm = onLeftButtonClick,
        onDecline = onRightButtonClick,
        onDismiss = onRightButtonClick
    )

    /**
     * A question with a positive and a negative answer, both worded by the params. The positive
     * button calls onConfirm or onApprove, the negative one onDecline or onCancel, and closing the
     * window onDismiss or onClose.
     */
    @Composable
    fun DeclineDialog(
        alertDialogExtraParams: AlertDialogExtraParams? = null,
        onConfirm: () -> Unit = {},
        onDecline: () -> Unit = {},
        onDismiss: () -> Unit = {},
        value: AlertDialogExtraParams? = null,
        params: AlertDialogExtraParams? = null,
        onApprove: () -> Unit = {},
        onCancel: () -> Unit = {},
        onClose: () -> Unit = {}
    ) {
        val extra = alertDialogExtraParams ?: value ?: params ?: return
        val dark = isDarkTheme()
        val align = if (extra.centerAlign) TextAlign.Center else TextAlign.Start
        AlertDialog(
            onDismissRequest = { onDismiss(); onClose() },
            modifier = Modifier.tagged(extra.testTagWindow).described(extra.windowText),
            containerColor = if (dark) AppColors.dialogBackgroundDark else AppColors.White,
            titleContentColor = if (dark) AppColors.White else AppColors.TextPrimary,
            textContentColor = if (dark) AppColors.White else AppColors.TextPrimary,
            title = { Text(extra.title, Modifier.tagged(extra.testTagTitle), textAlign = align) },
            text = {
                Column {
                    Text(extra.desc, Modifier.tagged(extra.testTagDesc), textAlign = align)
                    if (extra.additionalDesc.isNotEmpty()) Text(extra.additionalDesc, textAlign = align)
                }
            },
            confirmButton = {
                TextButton(onClick = { onConfirm(); onApprove() }, modifier = Modifier.tagged(extra.testTagPositive)) {
                    Text(extra.positive)
                }
            },
            dismissButton = {
                TextButton(onClick = { onDecline(); onCancel() }, modifier = Modifier.tagged(extra.testTagNegative)) {
                    Text(extra.negative)
                }
            }
        )
    }

    /**
     * The two-button [DeclineDialog] as the screens that hand its params in as the modifier call
     * it: confirm, dismiss (the negative button), then cancel (closing the window).
     */
    @Composable
    fun AlertDialog(
        modifier: AlertDialogExtraParams,
        onConfirmClick: () -> Unit = {},
        onDismissClick: () -> Unit = {},
        onCancelClick: () -> Unit = {}
    ) = DeclineDialog(modifier, onConfirmClick, onDismissClick, onCancelClick)

    /** The two-button [DeclineDialog] as the screens that show an alert call it: positive, negative, then closing the window. */
    @Composable
    fun showAlertDialog(
        params: AlertDialogExtraParams,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {},
        onDismiss: () -> Unit = {}
    ) = DeclineDialog(params, onPositive, onNegative, onDismiss)

    /** [app.ui.AdaptiveDialog] with its buttons named positive and negative. */
    @Composable
    fun AdaptiveDialog(
        params: AlertDialogExtraParams,
        onPositiveButtonClick: () -> Unit = {},
        onNegativeButtonClick: () -> Unit = {},
        onDismissRequest: () -> Unit = {}
    ) = app.ui.AdaptiveDialog(params, onPositiveButtonClick, onNegativeButtonClick, onDismissRequest)

    /**
     * The two-button question of an [AppDialogData]: the primary button calls onPrimaryButtonClick,
     * the secondary one onSecondaryButtonClick, and closing the window onDismiss.
     */
    @Composable
    operator fun invoke(
        dialogData: AppDialogData,
        onPrimaryButtonClick: () -> Unit = {},
        onSecondaryButtonClick: () -> Unit = {},
        onDismiss: () -> Unit = {}
    ) = DeclineDialog(
        AlertDialogExtraParams(
            dialogData.title, dialogData.message, dialogData.positiveButtonText, dialogData.negativeButtonText,
            dialogData.screenName,
            testTagTitle = dialogData.titleContentDescription,
            testTagDesc = dialogData.messageContentDescription,
            testTagPositive = dialogData.positiveButtonContentDescription,
            testTagNegative = dialogData.negativeButtonContentDescription
        ),
        onConfirm = onPrimaryButtonClick,
        onDecline = onSecondaryButtonClick,
        onDismiss = onDismiss
    )

    /**
     * The two-button question of a [DialogConfig]: the positive button calls onPositive, the
     * negative one onNegative, and closing the window onDismiss.
     */
    @Composable
    fun ConfirmDialog(
        config: DialogConfig,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {},
        onDismiss: () -> Unit = {}
    ) = DeclineDialog(
        AlertDialogExtraParams(
            config.title, config.message, config.positiveText, config.negativeText, config.headerText,
            testTagTitle = config.titleDescription,
            testTagDesc = config.messageDescription,
            testTagPositive = config.positiveDescription,
            testTagNegative = config.negativeDescription
        ),
        onConfirm = onPositive,
        onDecline = onNegative,
        onDismiss = onDismiss
    )

    /**
     * The single-button [app.ui.ConfirmDialog] in its compiled form, for callers that pass their
     * composer by hand: its ten parameters, then the composer, the changed word and the default
     * mask (a set bit leaves that parameter at its default).
     */
    fun ConfirmDialog(
        title: String?, desc: String, additionalDesc: String?, descCntDesc: String?, positiveCntDesc: String?,
        testTagTitle: String?, testTagDesc: String?, testTagPositive: String?, positive: String?,
        onConfirm: Function0<*>, composer: Composer, changed: Int, defaults: Int
    ) = AppDialogsCompiled.confirmDialog(
        title, desc, additionalDesc, descCntDesc, positiveCntDesc, testTagTitle, testTagDesc, testTagPositive,
        positive, onConfirm, composer, changed, defaults
    )

    /** The same single-button error dialog, in its compiled form, under the name other screens call. */
    fun errorDialog(
        title: String?, desc: String, additionalDesc: String?, descCntDesc: String?, positiveCntDesc: String?,
        testTagTitle: String?, testTagDesc: String?, testTagPositive: String?, positive: String?,
        onConfirm: Function0<*>, composer: Composer, changed: Int, defaults: Int
    ) = ConfirmDialog(
        title, desc, additionalDesc, descCntDesc, positiveCntDesc, testTagTitle, testTagDesc, testTagPositive,
        positive, onConfirm, composer, changed, defaults
    )

    /** The two-button [app.ui.DeclineDialog] in its compiled form: its params, confirm, decline and dismiss, then the composer and the changed word. */
    fun DeclineDialog(
        params: AlertDialogExtraParams, onConfirm: Function0<*>, onDecline: Function0<*>, onDismissRequest: Function0<*>,
        composer: Composer, changed: Int
    ) = AppDialogsCompiled.declineDialog(params, onConfirm, onDecline, onDismissRequest, composer, changed)

    /** The app's button ([AppButton]) under the name the membership phone editor calls it by. */
    @Composable
    fun showPrimaryButton(text: String, modifier: Modifier, buttonType: buttons.ButtonStyle, onClick: () -> Unit, icon: androidx.compose.ui.graphics.painter.Painter?) =
        AppButton(text = text, modifier = modifier, buttonType = buttonType, onClick = onClick, icon = icon)

    /** The yes/no dialog of a [DialogConfig] ([ConfirmDialog]) under the name the phone editor calls it by. */
    @Composable
    fun showAdaptiveDialog(config: DialogConfig, onConfirm: () -> Unit, onDecline: () -> Unit, onDismiss: () -> Unit) =
        ConfirmDialog(config, onConfirm, onDecline, onDismiss)

    /**
     * An alert with one OK button, as the home screen shows it: its title and message, the OK
     * button's text (the platform's OK when null), the tags of the title, the button, the message
     * and the window, and the spoken description of the message (when given). OK and closing the
     * window both call onOk.
     */
    @Composable
    fun showAlertDialog(
        title: String,
        message: String,
        buttonText: String?,
        titleTag: String,
        buttonTag: String,
        messageDescription: String?,
        messageTag: String,
        windowTag: String,
        onOk: () -> Unit
    ) = ConfirmDialog(
        title = title.ifEmpty { null }, message = message, onConfirm = onOk, onDismiss = onOk,
        positiveButtonText = buttonText, titleTestTag = titleTag, confirmButtonTag = buttonTag,
        textContentDescription = messageDescription, messageTestTag = messageTag, testTag = windowTag
    )

    /**
     * The home screen's notice: a title, a message and a line below it, with one button (the
     * params' negative text) that calls onNegative and a close button that calls onPositive;
     * closing the window calls onWindowDismiss.
     */
    @Composable
    fun showCustomDialog(
        params: AlertDialogExtraParams,
        onWindowDismiss: () -> Unit = {},
        onNegative: () -> Unit = {},
        onPositive: () -> Unit = {}
    ) {
        val dark = isDarkTheme()
        AlertDialog(
            onDismissRequest = onWindowDismiss,
            modifier = Modifier.tagged(params.testTagWindow).described(params.windowText),
            containerColor = if (dark) AppColors.dialogBackgroundDark else AppColors.White,
            titleContentColor = if (dark) AppColors.White else AppColors.TextPrimary,
            textContentColor = if (dark) AppColors.White else AppColors.TextPrimary,
            title = { Text(params.title, Modifier.tagged(params.testTagTitle)) },
            text = {
                Column {
                    Text(params.desc)
                    if (params.additionalDesc.isNotEmpty()) {
                        Text(params.additionalDesc, Modifier.tagged(params.testTagDesc))
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = onNegative, modifier = Modifier.tagged(params.testTagNegative)) { Text(params.negative) }
            },
            dismissButton = {
                TextButton(onClick = onPositive, modifier = Modifier.described(params.testTagPositive)) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        )
    }

    private fun Modifier.tagged(tag: String?): Modifier = if (tag.isNullOrEmpty()) this else testTag(tag)

    private fun Modifier.described(description: String?): Modifier =
        if (description.isNullOrEmpty()) this else semantics { contentDescription = description }
}
