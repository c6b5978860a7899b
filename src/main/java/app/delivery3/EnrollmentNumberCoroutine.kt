/*
 * Loads user data into the view model's userDataState, then copies its enrollment number into
 * locationQuery; invoke only delegates to the load.
 */
package app.delivery3

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

internal class EnrollmentNumberCoroutine(
    private val viewModel: DeliveryLocationViewModel,
) {
    suspend operator fun invoke() = loadEnrollmentNumber()

    suspend fun loadEnrollmentNumber() {
        viewModel.userDataState.value = viewModel.userDataUseCase.loadUserData()
        // The cast throws if userDataValue does not hold a UserDataPreference.
        viewModel.locationQuery = (viewModel.userDataValue.value as UserDataPreference).enrollmentNumber
    }
}
