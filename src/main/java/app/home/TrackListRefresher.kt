package app.home

import androidx.compose.runtime.MutableState
import app.account3.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * RefreshHomeAction's kind 0: the track list is loaded again (the home page, as pull to refresh
 * does); the selected item's state is left as it is.
 */
class TrackListRefresher(
    private val viewModel: HomeViewModel,
    private val selectedItemState: MutableState<*>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshHome()
    }
}
