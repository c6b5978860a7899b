/*
 * Copies the enrollment number, token, status, description (as nickname) and delivery country from
 * the response into a copy of the current user preference and saves that copy, leaving
 * userPreference itself unchanged.
 */
package app.account2

import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

internal class EnrollmentPreferenceSaver(
    private val viewModel: AccountViewModel,
    private val response: GetEnrollmentsResponse
) {
    suspend operator fun invoke() {
        val updated = viewModel.userPreference.value.copy(
            enrollmentNumber = response.enrollmentNumber,
            addressToken = response.token,
            enrollmentStatus = response.enrollmentStatus,
            enrollmentNickname = response.enrollmentDescription,
            enrollmentCountry = response.deliveryAddress.country,
        )
        viewModel.appDataPrefUtil.saveUserDataPreference(updated)
    }
}
