/*
 * Picks one of two question strings by the claim-type flag and passes it to StatusLabel, with the
 * error flag unchanged.
 */
package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Status label whose text depends on [isPoLClaim]. */
@Composable
fun ConditionalTextContent(
    isPoLClaim: Boolean,
    isError: Boolean
) {
    val text = if (isPoLClaim) {
        stringResource(id = R.string.cc_transportation_claim_question)
    } else {
        stringResource(id = R.string.cc_proof_of_loss_question)
    }
    StatusLabel(
        textToDisplay = text,
        isError = isError
    )
}
