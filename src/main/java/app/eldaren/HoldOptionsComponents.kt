package app.eldaren

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ui.AlertDialogData
import app.ui.AppAlertDialog
import app.ui.AppButton
import app.ui.AppToolbar
import buttons.ButtonStyle
import com.galberio.mobile.android.R

/** The hold's title bar: back runs [onBack] (its tracking), then leaves the screen. */
@Composable
fun HoldTopBar(navController: NavController, onBack: () -> Unit) {
    AppToolbar(
        navigationIcon = painterResource(R.drawable.ic_back),
        navigationIconContentDescription = stringResource(R.string.back_button_description),
        title = stringResource(R.string.vacation),
        titleContentDescription = stringResource(R.string.vacation),
        navigationIconLabel = stringResource(R.string.back),
        navigationIconHint = stringResource(R.string.back_button_description),
        onNavigationIconClick = {
            onBack()
            navController.popBackStack()
        },
    )
}

/**
 * A button labelled [btnLabel] in the style [buttonType], the two sub-labels being its test tags
 * (the button's and its text's).
 */
@Composable
fun CreateTypedButton(
    btnLabel: String,
    buttonType: ButtonStyle,
    icon: Painter,
    iconTint: Color,
    onClickAction: () -> Unit,
    contentDescriptionText: String,
    subLabelTextOne: String,
    subLabelTextTwo: String,
    textColor: Color,
) {
    AppButton(
        label = btnLabel,
        buttonType = buttonType,
        icon = icon,
        contentColor = iconTint,
        onClick = onClickAction,
        contentDescription = contentDescriptionText,
        testTag = subLabelTextOne,
        textTestTag = subLabelTextTwo,
        color = textColor,
    )
}

/** Says that rescheduling is not available for the address: confirm opens the help page. */
@Composable
fun ShowUnAvailableDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, onCancel: () -> Unit) {
    AppAlertDialog(
        AlertDialogData(
            title = stringResource(R.string.information_unavailable),
            messageDescription = stringResource(R.string.details_unavailable),
            confirmText = stringResource(R.string.help),
            dismissText = stringResource(R.string.cancel),
            message = stringResource(R.string.details_unavailable),
        ),
        onConfirm = onConfirm,
        onCancel = onCancel,
        onDismissRequest = onDismiss,
    )
}

/** The hold's help: the link to read more and the dates' wording for the address's country. */
@Composable
fun HelpSection(isUsAddress: Boolean) {
    HelpLink()
    ToggleText(isUsAddress)
}
