/*
 * Draws the list item at index as a claim row. Only the item at index 0 is shown expanded.
 */
package claims.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galberio.mobile.android.claims.details.model.Claim

class ClaimItemsContent(
    private val claims: List<Claim>,
    private val onClaimClick: (Claim) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // An index outside the claims list throws IndexOutOfBoundsException.
        val claim = claims[index]
        // The click action is remembered per claim and callback, so rows that do not change keep
        // the same lambda instance.
        val onClick = remember(onClaimClick, claim) {
            ClaimClickAction(
                onClick = onClaimClick,
                claim = claim
            )
        }
        ClaimItem(
            claim = claim,
            onClick = onClick,
            isExpanded = index == 0
        )
    }
}
