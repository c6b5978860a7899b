/*
 * Wraps the location list with all its inputs as a callable object that can serve as animated
 * visibility content. Calling it renders LocationList with the stored values and ignores the scope
 * it is given. The list state comes from the caller, so the scroll position lives in whoever
 * created it rather than here.
 */
package app.home.tabs

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import app.melronix.viewmodel.StoreLocatorViewModel
import app.storelocator.ui.LocationList
import androidx.navigation.NavHostController
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

class AnimatedListContent(
    private val modifier: NavHostController,
    private val state: StoreLocatorState,
    private val navigation: StoreLocatorEvents,
    private val listState: LazyListState,
    private val title: String,
    private val onClick: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val uiState: StoreLocatorViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        LocationList(
            modifier = modifier,
            state = state,
            navigation = navigation,
            listState = listState,
            title = title,
            onClick = onClick,
            context = context,
            uiState = uiState,
        )
    }
}
