/*
 * Lays out a promo block in Compose: a padded box centered in its parent column holds an inner
 * column that stacks TutorialBottomButton above InnerColumnBox. The object stores the navigation
 * controller, coroutine scope, view model and two flags once. Each call to invoke passes the same
 * five values to both children, so they always see the same state.
 */
package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.account3.HomeViewModel
import com.galberio.mobile.android.R
import kotlinx.coroutines.CoroutineScope

class AnimatedPromoContent(private val listState: androidx.navigation.NavHostController, private val scope: CoroutineScope, private val viewModel: HomeViewModel, private val isEnabled: Boolean, private val isSelected: Boolean) {
    @Composable
    operator fun invoke(receiver: AnimatedVisibilityScope, columnScope: ColumnScope) {
        // Centered horizontally inside the enclosing column
        val boxModifier = with(columnScope) {
            // Padding is set on the start, top and end only, which leaves the bottom flush. The
            // align call needs the ColumnScope receiver, so the modifier is built inside
            // with(columnScope).
            Modifier.padding(
                start = dimensionResource(R.dimen.x4_5),
                top = dimensionResource(R.dimen.x4_5),
                end = dimensionResource(R.dimen.x4_5)
            ).align(Alignment.CenterHorizontally)
        }
        Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TutorialBottomButton(listState, scope, viewModel, isEnabled, isSelected)
                InnerColumnBox(listState, scope, viewModel, isEnabled, isSelected)
            }
        }
    }
}
