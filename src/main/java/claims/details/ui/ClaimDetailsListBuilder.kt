/*
 * Adds the claim details screen to a lazy list as a single item: the builder is passed where a
 * LazyListScope lambda is expected, and on each call it hands the stored claim details, view
 * model, navigator and scroll state to ClaimDetailsContent4, wrapped as a tracked composable
 * lambda.
 */
package claims.details.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import actions3.ClaimsViewModel
import com.galberio.mobile.android.claims.details.model.ClaimDetails

class ClaimDetailsListBuilder(
    private val claimDetails: ClaimDetails,
    private val detailsActions: ClaimsViewModel,
    private val navigator: NavHostController,
    private val scrollState: MutableState
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        // Each call on a scope adds one more item, so invoking the builder twice on the same scope
        // shows the content twice.
        listScope.item(
            content = composableLambdaInstance(
                key = 1626068641,
                tracked = true,
                block = ClaimDetailsContent4(
                    claimDetails = claimDetails,
                    detailsActions = detailsActions,
                    navigator = navigator,
                    scrollState = scrollState
                ),
            )
        )
    }
}
