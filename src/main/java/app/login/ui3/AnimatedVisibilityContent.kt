/*
 * Shows two rows in a column inside an animated visibility scope: the support link row, then the
 * California privacy row. Both rows share the coroutine scope, the home view model and the feature
 * view model.
 */
package app.login.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.account3.HomeViewModel
import app.settings4.FeatureViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    scope: CoroutineScope,
    homeViewModel2: HomeViewModel,
    homeWidgetsState: Pair<String, String>,
    onBrandClick: FeatureViewModel,
    iFeature: String,
) {
    Column {
        // Only this row gets homeWidgetsState. Only the row below gets iFeature.
        SupportLinkRow(scope, homeViewModel2, homeWidgetsState, onBrandClick)
        CaliforniaPrivacyRow(onBrandClick, scope, iFeature, homeViewModel2)
    }
}
