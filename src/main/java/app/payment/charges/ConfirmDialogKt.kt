/*
 * Builds a confirmation alert from string resources and hands it, with the caller's callbacks, to
 * the shared app dialog. The two flags choose the title and the description. The other strings are
 * fixed texts, and the automation tags are formed by joining two resources through
 * AutomationStrings.appendSuffix. Both dismiss and cancel run onDismissClick.
 */
package app.payment.charges

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.support.AutomationStrings
import app.ui.AlertDialogExtraParams
import app.ui.AppDialogs

@Composable
fun ConfirmDialog(
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Boolean = false,
    dialogCntDescription: Boolean = false
) {

    // dialogCntDescription wins whenever it is set, so (true, true) and (false, true) both give
    // 2131821293. (true, false) gives 2131821308, and (false, false) gives 2131821310.
    val titleResId = when {
        modifier && dialogCntDescription -> 2131821293
        modifier -> 2131821308
        else -> if (dialogCntDescription) 2131821293 else 2131821310
    }
    val title = stringResource(titleResId)

    val desc = if (dialogCntDescription) stringResource(2131821283) else stringResource(
        2131821309
    )

    val confirmBtnText = stringResource(2131827060)

    val cancelBtnText = stringResource(2131824333)

    val positiveBtnContDesc = stringResource(2131821309)

    val dialogContDescAutomation = AutomationStrings.appendSuffix(
        stringResource(2131821279),
        stringResource(2131826251)
    )

    val confirmBtnAutomation = AutomationStrings.appendSuffix(
        stringResource(2131821279),
        stringResource(2131826271)
    )

    val cancelBtnAutomation = AutomationStrings.appendSuffix(
        stringResource(2131827066),
        stringResource(2131826242)
    )

    val cancelBtnContDescAutomation = AutomationStrings.appendSuffix(
        stringResource(2131824374),
        stringResource(2131826242)
    )

    val resolvedTitle = AutomationStrings.appendSuffix(
        stringResource(2131821279),
        stringResource(2131826271)
    )

    // This is only read from a resource when dialogCntDescription is true.
    val cancelBtnText2 = if (dialogCntDescription) stringResource(2131821294) else ""

    // The arguments are positional, so their order must match the AlertDialogExtraParams
    // constructor exactly, and 2048 is passed through as given.
    val modifierObj = AlertDialogExtraParams(
        2048,
        title,
        desc,
        confirmBtnText,
        cancelBtnText,
        positiveBtnContDesc,
        resolvedTitle,
        dialogContDescAutomation,
        confirmBtnAutomation,
        cancelBtnAutomation,
        cancelBtnContDescAutomation,
        cancelBtnText2
    )

    AppDialogs.AlertDialog(
        modifier = modifierObj,
        onConfirmClick = onConfirmClick,
        onDismissClick = onDismissClick,
        onCancelClick = onDismissClick
    )
}
