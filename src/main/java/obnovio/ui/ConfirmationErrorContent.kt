/*
 * Shows the upload-failed state: the failure title and error icon, with onRetry wired to the
 * primary action.
 */
package obnovio.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.AddressCardLambda
import app.ui.TopBarType as ContentType
import com.galberio.mobile.android.R

@Composable
fun ConfirmationErrorContent(onRetry: () -> Unit) {
    // Only the primary action gets a handler here, so tapping it calls onRetry directly.
    AddressCardLambda(
        header = stringResource(R.string.add_claim_documents_upload_status_failed_title),
        icon = painterResource(R.drawable.crate_ux_ic_circle_triangle_error_bold),
        twoActionType = ContentType.DEFAULT,
        primaryActionOnClick = onRetry
    )
}
