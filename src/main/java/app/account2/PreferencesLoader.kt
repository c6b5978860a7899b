/*
 * Runs the cancel-enrollment request for one key and publishes its progress to the view model as a
 * PreferencesState. After each successful emission that carries data, it starts a preferences
 * refresh in the view model's scope, whether or not the response listed errors.
 */
package app.account2

import app.emailalerts.preferences.PreferencesState
import com.galberio.mobile.android.util.Resource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PreferencesLoader(
    private val viewModel : AccountViewModel,
    private val enrollmentKey: String,
) {
    suspend fun load() {
        viewModel.cancelEnrollmentUseCase(enrollmentKey).collect {result->
            when(result){
                is Resource.Success ->{
                    result.data?.let {response->
                        viewModel.cancelEnrollmentState.value = if(!response.response.errors.isNullOrEmpty()){
                            // Only the code of the first listed error is kept.
                            PreferencesState(true, false, response.response.errors[0].code)
                        }else{
                            PreferencesState(false, false, response = response)
                        }
                        // The refresh runs in its own coroutine, so collection does not wait for
                        // it. A Success with null data neither updates the state nor refreshes.
                        viewModel.viewModelScope.launch {
                            RefreshLoader(viewModel, false).refresh()
                        }
                    }
                }
                is Resource.Error ->{
                    viewModel.cancelEnrollmentState.value = PreferencesState(true, false, result.errorCode)
                }
                is Resource.Loading ->{
                    viewModel.cancelEnrollmentState.value = PreferencesState(loading = true)
                }
            }
        }
    }
}
