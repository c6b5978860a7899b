/*
 * Lays out the expandable part of a claim's details inside an animated visibility scope. Each
 * merchandise item after the first gets a spacer and a subtitle of its own. A spaced row with the
 * total amount requested follows, then trailing spacing.
 */
package claims.details.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.DimenSpacer
import com.galberio.mobile.android.claims.details.model.ClaimDetails

@Composable
fun AnimatedVisibilityScope.ClaimDetailsVisibilityContent(claimDetails: ClaimDetails) {
    Column {
        // The first merchandise item is skipped here. With zero or one item, only the total row
        // and its spacers are drawn.
        if (claimDetails.merchandiseItems.size > 1) {
            claimDetails.merchandiseItems.drop(1).forEach {
                DimenSpacer(R.dimen.screen_content_horizontal_padding, Modifier)
                SplitSubtitle(it)
            }
        }
        DimenSpacer(R.dimen.screen_content_horizontal_padding, Modifier)
        LabeledValueRow(
            stringResource(R.string.claim_details_total_amount_requested),
            claimDetails.totalAmountRequested,
        )
        DimenSpacer(R.dimen.screen_content_horizontal_padding, Modifier)
        VerticalSpacer()
    }
}
