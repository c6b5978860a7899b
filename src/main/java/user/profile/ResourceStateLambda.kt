/*
 * Collects the view model's address flow and turns each Resource into a new RequestOptions stored
 * in addressState.
 */
package user.profile

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.settings5.RequestOptions
import app.profile.model.ReadUserProfileData

class ResourceStateLambda(private val viewModel: ProfileEditViewModel) {

    suspend operator fun invoke() {
        viewModel.addressFlow().collect(ResourceStateCollector(viewModel))
    }

    class ResourceStateCollector(private val viewModel: ProfileEditViewModel) : FlowCollector<Resource<*>> {

        override suspend fun emit(value: Resource<*>) {
            // Each case replaces the whole state: Loading drops any earlier data, Success clears
            // the loading flag, and Error keeps any data the Resource still carries along with its
            // message and code. The casts throw if data is non-null and not a ReadUserProfileData.
            when (value) {
                is Resource.Loading -> viewModel.addressState.value = RequestOptions(isLoading = true)

                is Resource.Success -> viewModel.addressState.value = RequestOptions(isLoading = false, data = value.data as ReadUserProfileData?)

                is Resource.Error -> viewModel.addressState.value = RequestOptions(
                    isLoading = false,
                    hasError = true,
                    message = value.message,
                    errorCode = value.errorCode,
                    data = value.data as ReadUserProfileData?
                )
            }
        }
    }
}
