/*
 * Holds the in-store activity screen state and refreshes it from the transaction flow provider.
 * executeEvent starts a collection in the view model scope. Each emitted resource that carries
 * data replaces the state with a new holder, and a resource without data leaves the last state in
 * place.
 */
package app.pelvaVik

import selrirel.async.StateHolder
import app.profile.StoreActivityState
import app.resources.ResourceFlowProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.galberio.mobile.android.core.datastore.DataStoreManager
import androidx.compose.runtime.mutableStateOf
class PelvaVikViewModel(
    val getPelvaVikTransactions: ResourceFlowProvider,
    dataStoreManager: DataStoreManager
) : ViewModel() {
    private val _uiState = mutableStateOf(StateHolder(StoreActivityState()))
    val uiState = _uiState

    /** Loads the in-store activities (the screen's getPelvaVikActivities event). */
    fun executeEvent() {
        viewModelScope.launch {
            getPelvaVikTransactions().collect { resource ->
                resource.data?.let { _uiState.value = StateHolder(StoreActivityState(it)) }
            }
        }
    }
}
