/*
 * Tracks the IMS cookie request in the view model. A loading result shows a loading state, and
 * both error and success results store their payload in imsCookieResponse.
 */
package app.editpassword

import app.profile.editpassword.EditPwdState
import com.galberio.mobile.android.profile.editpassword.model.ImsCookieResponseModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ImsCookieCollector(
    private val viewModel: CommPrefsSearchViewModel
) : FlowCollector<Resource<ImsCookieResponseModel>> {

    override suspend fun emit(value: Resource<ImsCookieResponseModel>) {
        val mutableState = viewModel.state
        when (value) {
            is Resource.Loading -> mutableState.value = EditPwdState(isLoading = true)
            is Resource.Error -> {
                viewModel.imsCookieResponse = value.data
                // Only the error path clears the loading state; a success leaves the last state as
                // it was.
                mutableState.value = EditPwdState(false, null)
            }
            is Resource.Success -> viewModel.imsCookieResponse = value.data
        }
    }
}
