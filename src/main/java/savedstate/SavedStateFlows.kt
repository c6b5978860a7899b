package savedstate

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** A view model's saved value as a state flow, kept while the view model's scope lives. */
object SavedStateFlows {
    fun create(handle: SavedStateHandle, key: String, scope: CoroutineScope): StateFlow<String?> =
        handle.getStateFlow<String?>(key, null).stateIn(scope, SharingStarted.Eagerly, handle.get<String>(key))
}
