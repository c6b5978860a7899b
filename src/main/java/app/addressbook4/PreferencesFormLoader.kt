/*
 * Collects the preferences flow that the view model's address book repository returns for the
 * given form model. Each emitted resource's data state is routed through DataStateHandler to a
 * loading, success or error action. The success action also receives the nav controller.
 */
package app.addressbook4

import androidx.navigation.NavHostController
import app.preferences.state.PreferencesLoadingState
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.profile.manageaddressbook.model.GetPreferencesFormModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesFormLoader(
    private val viewModel: AddressBookViewModel,
    private val preferencesFormModel: GetPreferencesFormModel,
    private val navController: NavHostController,
) {
    /**
     * Suspends until the flow completes, so it has to be called from a coroutine.
     */
    suspend fun load() {
        val flow: Flow<Resource<PreferencesLoadingState?>> =
            @Suppress("UNCHECKED_CAST")
            (viewModel.addressBookUseCase.getPreferences(preferencesFormModel) as Flow<Resource<PreferencesLoadingState?>>)
        flow.collect(object : FlowCollector<Resource<PreferencesLoadingState?>> {
            override suspend fun emit(
                resource: Resource<PreferencesLoadingState?>
            ) {
                // An emission whose data or dataState is null is skipped and changes no state.
                resource.data?.dataState?.let { state ->
                    DataStateHandler.handle(
                        dataState = state,
                        onLoading = LoadStateAction(resource, viewModel),
                        onSuccess = PreferencesLoadedAction(
                            viewModel, navController, resource,
                        ),
                        onError = ErrorCallback(viewModel, resource),)
                }
            }
        })
    }
}
