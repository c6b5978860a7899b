/*
 * Shows the request-confirmed dialog with its texts and automation tags taken from string
 * resources; the caller's onOk is the only action passed in.
 */
package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.support.AutomationStrings
import app.ui.ConfirmDialog
import com.galberio.mobile.android.R

@Composable
fun OkDialog(
    onOk: () -> Unit
) {

    // Each tag is a form-id resource string passed through AutomationStrings.joinWithUnderscore
    // and handed to ConfirmDialog with the title, description and OK button.
    val descriptionTag = AutomationStrings.joinWithUnderscore(stringResource(R.string.formId_alertDialog_description))
    val titleTag = AutomationStrings.joinWithUnderscore(stringResource(R.string.formId_alertDialog_title))

    val okTag = AutomationStrings.joinWithUnderscore(stringResource(R.string.formId_alertDialog_ok))

    val title = stringResource(R.string.request_confirmed)
    val requestConfirmText = stringResource(R.string.request_confirm_text)
    val requestConfirmPackageText = stringResource(R.string.confirm_text_package)
    val pickUpAnotherTime = stringResource(R.string.request_pickup_another_time)
    // The description and the confirm text both end with the same suffix from
    // confirm_text_package, while the cancel text takes its own suffix from cancel_text_suffix.
    ConfirmDialog(
        title = title,
        description = AutomationStrings.appendSuffix(
            requestConfirmText, requestConfirmPackageText
        ),
        descriptionTag = descriptionTag,
        titleTag = titleTag,
        okTag = okTag,
        confirmText = AutomationStrings.appendSuffix(
            pickUpAnotherTime, requestConfirmPackageText
        ),
        cancelText = AutomationStrings.appendSuffix(
            stringResource(R.string.request_confirm_cancel), stringResource(R.string.cancel_text_suffix)
        ),
        onOk = onOk
    )
}
