/*
 * Sends a profile update built from the constructor's name and phone, the view model's input and
 * the stored user preference, then reports each emission of the update flow through profileState.
 */
package user.profile

import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.profile.updateuserprofile.data.model.UpdateUserProfileRequest
import com.galberio.mobile.android.profile.updateuserprofile.data.model.UpdateUserProfileResponse
import com.galberio.mobile.android.profile.userprofile.model.ProfilePhone
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import textutils.isNumeric
import app.updateprofile.UpdateProfileState
import app.support.AppConfig
import util.AppSessionHolder
import util.getLocalIpv4Address

class UpdateProfileLambda(private val viewModel: ProfileEditViewModel, private val name: String, private val phoneNumber: String) {

    suspend operator fun invoke() {
        // The constructor's name goes into lastName, and firstName is read from inputState.
        viewModel.repository.updateUserProfile(
            UpdateUserProfileRequest(
                lastName = name,
                firstName = viewModel.inputState.value.value,
                sourceMachine = getLocalIpv4Address(),
                sessionId = AppSessionHolder.SessionProvider.get().value,
                phoneNumber = if (phoneNumber.isNotEmpty())
                    ProfilePhone(
                        countryCode = viewModel.userDataPreference.value.phoneNumberCountryCode.ifEmpty {
                            // An empty stored country code falls back to the default.
                            AppConfig.DEFAULT_COUNTRY_CODE
                        },
                        phoneNumber = phoneNumber,
                        extension = UpsApp.phoneExtension,
                        countryCallingCode = if (viewModel.userDataPreference.value.phoneNumberCountryCallingCode.isNumeric())
                            viewModel.userDataPreference.value.phoneNumberCountryCallingCode.toInt()
                        else
                            AppConfig.DEFAULT_COUNTRY_CALLING_CODE.toInt()
                    ) else null
            )
        ).collect(
            UpdateProfileCollector(viewModel)
        )
    }

    class UpdateProfileCollector(private val viewModel: ProfileEditViewModel) : FlowCollector<Resource<*>> {

        override suspend fun emit(value: Resource<*>) {
            // Each case builds a new UpdateProfileState, so Loading clears earlier data and
            // errors. The casts throw if data is non-null and not an UpdateUserProfileResponse.
            when (value) {
                is Resource.Success -> {
                    viewModel.profileState.value = UpdateProfileState(
                        hasError = false,
                        isLoading = false,
                        data = value.data as UpdateUserProfileResponse?
                    )
                }
                is Resource.Loading -> {
                    viewModel.profileState.value = UpdateProfileState(isLoading = true)
                }
                is Resource.Error -> {
                    viewModel.profileState.value = UpdateProfileState(
                        hasError = true,
                        isLoading = false,
                        error = value.message,
                        errorCode = value.errorCode,
                        data = value.data as UpdateUserProfileResponse?
                    )
                }
            }
        }
    }
}
