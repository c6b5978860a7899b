/*
 * Draws the homepage summary card as one lazy list item. Invoke combines the item's placement
 * animation with medium horizontal padding and derives a flag from the user's login status. It
 * also passes a remembered QuickActionClickHandler, which forwards taps to onAction, logs them and
 * notifies the view model.
 */
package app.home.launchpad

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.tracking.home.model.HomepageSummary
import app.account3.HomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class HomepageSummaryItem(
    private val summary: HomepageSummary,
    private val viewModel: HomeViewModel,
    private val onAction: (String) -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
    ) {
        // The third argument is true only for LoggedInNoMyChoice and LoggedInSocialNoMyChoice; any
        // other login status gives false.
        summaryCard(
            summary,
            with(p1) { Modifier.animateItem() }.padding(
                start = dimensionResource(R.dimen.padding_medium),
                end = dimensionResource(R.dimen.padding_medium),
            ),
            (viewModel.userDataCopy.value.loginStatus == LoginStatus.LoggedInNoMyChoice) ||
                (viewModel.userDataCopy.value.loginStatus == LoginStatus.LoggedInSocialNoMyChoice),
            remember(onAction, scope, viewModel, context) {
                // Remembered on onAction, scope, viewModel and context, so recomposition keeps the
                // same handler until one of those four changes.
                QuickActionClickHandler(
                    onAction,
                    scope,
                    viewModel,
                    context,
                )
            },
        )
    }
}
