/*
 * Builds a confirm-or-dismiss dialog from string resources and shows it through
 * AppDialogs.DeclineDialog. By default, confirming pops the back stack. Both the decline button
 * and closing the dialog run onDismiss and then set visible to false. Showing the dialog is left
 * to the caller, which owns the visible state.
 */
package app.sylerix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.support.AutomationStrings
import app.ui.AlertDialogExtraParams
import app.ui.AppDialogs
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.compose.runtime.MutableState

@Composable
fun showConfirmationDialog(
    navController: NavController,
    visible: MutableState<Boolean>,
    onConfirm: () -> Unit = { navController.popBackStack() },
    onDismiss: () -> Unit = {},
) {
    // Every label and test tag comes from stringResource, so the texts follow the current locale
    // and configuration on each recomposition.
    val title = stringResource(2131823021)
    val message = stringResource(2131823019)
    val primaryLabel = stringResource(2131827060)
    val secondaryLabel = stringResource(2131824333)
    val windowText = stringResource(2131823019)
    val testTagDesc =
        AutomationStrings.appendSuffix(stringResource(2131823020), stringResource(2131826254))
    val testTagTitle =
        AutomationStrings.appendSuffix(stringResource(2131823020), stringResource(2131826271))
    val testTagPositive =
        AutomationStrings.appendSuffix(stringResource(2131827066), stringResource(2131826242))
    val testTagNegative =
        AutomationStrings.appendSuffix(stringResource(2131824374), stringResource(2131826242))
    val testTagWindow =
        AutomationStrings.appendSuffix(stringResource(2131823020), stringResource(2131826271))
    val params = AlertDialogExtraParams(
        title = title,
        desc = message,
        positive = primaryLabel,
        negative = secondaryLabel,
        windowText = windowText,
        testTagWindow = testTagWindow,
        testTagTitle = testTagTitle,
        testTagDesc = testTagDesc,
        testTagPositive = testTagPositive,
        testTagNegative = testTagNegative
    )
    // Keyed on onConfirm and navController, so the same callback instance survives recomposition
    // until either of them changes.
    val onPrimary = remember(onConfirm, navController) {
        ConfirmActionLambda(0, onConfirm, navController)
    }
    // onDismiss runs before the state is hidden, so it still sees visible as true.
    val onSecondary = remember(onDismiss, visible) {
        { onDismiss(); visible.value = false }
    }
    // Built the same way as onSecondary, so tapping decline and closing the dialog behave alike.
    val onDismissLambda = remember(onDismiss, visible) {
        { onDismiss(); visible.value = false }
    }
    AppDialogs.DeclineDialog(
        params = params,
        onApprove = onPrimary,
        onDecline = onSecondary,
        onClose = onDismissLambda
    )
}
