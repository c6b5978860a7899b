/*
 * Sets the view model's alert dialog state to loading, then collects the address book flow and
 * turns each Resource into a new AddressUiState. An Error keeps its message and error code, a
 * Loading sets loading again, and a Success stores the AddressBookData with loading off.
 */
package app.account3

import address.AddressUiState
import app.address.model2.AddressBookData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateLambda(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This is set before collect starts, so the loading state holds until the flow's first
        // emission replaces it.
        val loadingState = AddressUiState(true, null, null, null)
        viewModel.alertDialogState.value = loadingState
        viewModel.retrieveAddressBookUseCase().collect(ResultStateCollector(viewModel))
    }
    class ResultStateCollector<T>(private val viewModel: HomeViewModel): FlowCollector<T> {
        override suspend fun emit(value: T) {
            val resource = value as Resource<*>
            
            when (resource) {
                is Resource.Error -> {
                    val code = resource.errorCode
                    val msg = resource.message
                    viewModel.alertDialogState.value = AddressUiState(false, null, msg, code)
                }
                is Resource.Loading -> {
                    viewModel.alertDialogState.value = AddressUiState(true, null, null, null)
                }
                is Resource.Success<*> -> {
                    // A Success with null data leaves the earlier state in place, which may still
                    // be loading.
                    val data = resource.data as AddressBookData?
                    data?.let {
                         viewModel.alertDialogState.value = AddressUiState(false, data, null, null)
                    }
                }
            }
        }
    }
}
