/*
 * Shows a claim's details in one column. It starts with a labelled reference number row, then an
 * optional cancellation reason row, then the document summary. Each row is followed by a spacer, a
 * VerticalSpacer and another spacer of equal height. The summary gets one remembered action built
 * from onDismiss and the view model.
 */
package claims.details.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.home.MultiAction3
import actions3.ClaimsViewModel
import com.galberio.mobile.android.claims.details.model.ClaimDetails

class ClaimDetailsContent(
    private val claimDetails: ClaimDetails,
    private val onDismiss: () -> Unit,
    private val callbacks: ClaimsViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
        ) {
            val label = stringResource(2131825250)
            LabeledValueRow(
                label = label,
                value = claimDetails.referenceNumber
            )
            Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
            VerticalSpacer()
            Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
            // The cancellation block, together with its separators, is shown only when the reason
            // has at least one character.
            if (claimDetails.cancellationReason.length > 0) {
                LabeledValueRow(
                    label = stringResource(2131821311),
                    value = claimDetails.cancellationReason
                )
                Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
                VerticalSpacer()
                Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
            }
            // Keyed on both onDismiss and callbacks, so the same action object is kept across
            // recompositions until either one changes.
            val dismissAction: () -> Unit = remember(onDismiss, callbacks) {
                MultiAction3(2,
                    onDismiss,
                    callbacks
                )
            }
            DocumentSummary(claimDetails, dismissAction)
        }
    }
}
