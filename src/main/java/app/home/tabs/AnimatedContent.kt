/*
 * Wraps the drop-location list with all its inputs as a callable object, so it can serve as the
 * content of an animated visibility block. Calling it renders DropLocationList with the stored
 * values, and the visibility scope it receives is not used. The field named modifier holds a
 * navigation controller.
 */
package app.home.tabs

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import app.melronix.viewmodel.StoreLocatorViewModel
import app.storelocator.ui.DropLocationList
import androidx.navigation.NavHostController
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

class AnimatedContent(
    private val modifier: NavHostController,
    private val state: StoreLocatorState,
    private val navigation: StoreLocatorEvents,
    private val title: String,
    private val onClick: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val uiState: StoreLocatorViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        DropLocationList(
            modifier = modifier,
            state = state,
            navigation = navigation,
            title = title,
            onClick = onClick,
            context = context,
            uiState = uiState,
        )
    }
}
