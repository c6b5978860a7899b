package app.changedelivery2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.AlertDialogExtraParams
import app.ui.DeclineDialog
import com.galberio.mobile.android.R

/*
 * Moved out of ChangeDeliveryComposables.kt (still on build-excludes.txt) unchanged, for the
 * upgrade's requester screen (app/delivery4/ContactScreens.kt), which asks it before leaving.
 */

@Composable
fun showConfirmDialog(onConfirmClick: () -> Unit, onDismissClick: () -> Unit) {
    val dialogParams = AlertDialogExtraParams(
        title = stringResource(id = R.string.leaving_the_page),
        desc = stringResource(R.string.decline_page),
        positive = stringResource(R.string.btn_ok),
        negative = stringResource(R.string.btn_cancel),
        windowText = stringResource(R.string.decline_page)
    )
    DeclineDialog(
        params = dialogParams,
        onConfirmClick = onConfirmClick,
        onDismissClick = onDismissClick,
        onDismissRequest = onDismissClick
    )
}
