package app.pelvaVik

import selrirel.async.StateHolder
import app.profile.StoreActivityState
import app.resources.ResourceFlowProvider
import base.ViewModelBase
import com.galberio.mobile.android.core.datastore.DataStoreManager
import state.StateFactory

/**
 * The transactions flow provider is public so LoadTransactionsCoroutine can collect from it.
 */
class PelvaVikViewModel(
    val getPelvaVikTransactions: ResourceFlowProvider,
    dataStoreManager: DataStoreManager
) : ViewModelBase() {
    /**
     * The state starts as an empty StoreActivityState until transaction results update it.
     */
    private val _uiState = StateFactory.mutableStateOf(StateHolder(StoreActivityState()))
    val uiState = _uiState
}
