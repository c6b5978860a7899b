/*
 * Copies one enrollment's token, number, status and description into the view model's current user
 * preference and saves the result through its repository. Every other preference field keeps its
 * current value.
 */
package app.settings

import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

class SaveEnrollmentLambda(
    private val viewModel: WelviNixViewModel,
    private val enrollmentResponse: GetEnrollmentsResponse
) {
    /**
     * The copy starts from userPreferenceFlow's value at call time. If the view model's init load
     * hasn't finished, that value is the default UserDataPreference().
     */
    suspend operator fun invoke() {
        // Store the enrollment details in the user preferences
        viewModel.repository.saveUserDataPreference(
            userDataPreference =
            viewModel.userPreferenceFlow
                .value
                .copy(
                    addressToken = enrollmentResponse.token,
                    enrollmentNumber = enrollmentResponse.enrollmentNumber,
                    enrollmentStatus = enrollmentResponse.enrollmentStatus,
                    enrollmentNickname = enrollmentResponse.enrollmentDescription
                )
        )

    }
}
