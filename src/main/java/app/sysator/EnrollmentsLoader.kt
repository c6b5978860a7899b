/*
 * Loads the saved enrollments into the preference view model and derives the screen's selection
 * from them. The full list is published first. When it is non-empty, the multi-enrollment flags
 * are set and the list is narrowed by status. The search field and pin value are then seeded from
 * the enrollment matching the stored user, falling back to the first kept one.
 */
package app.sysator

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

class EnrollmentsLoader(
    private val viewModel: PreferenceViewModel
) {
    suspend fun load() {
        val isCountryValidSignal = viewModel.isCountryValid
        val firstEnrollmentSignal = viewModel.isFirstLoad
        val enrollments = viewModel.appDataPrefUtil.loadEnrollments()

        viewModel.enrollments.value = enrollments
        if (!enrollments.isNullOrEmpty()) {
            // Both flags follow the count: two enrollments give true, and a single one gives
            // false.
            val enrollCountGreaterThanOne = enrollments.size > 1

            // set this to true if more than one enrollment is available
            firstEnrollmentSignal.value = enrollCountGreaterThanOne
            val isValid = enrollCountGreaterThanOne
            isCountryValidSignal.value = isValid

            // Only status "07" or "01" survives the filter, and later lookups, including the
            // fallback, see just these.
            val filteredEnrollments = enrollments.filter {
                it.enrollmentStatus == "07" ||
                        it.enrollmentStatus == "01"
            } as ArrayList<GetEnrollmentsResponse>

            viewModel.enrollmentResponses = filteredEnrollments

            val enrollmentResponse = filteredEnrollments.firstOrNull {
                it.enrollmentNumber == (viewModel.userPreference.value as UserDataPreference).enrollmentNumber
            }

            if (enrollmentResponse != null) {
                // set search field with the description of the current enrollmentnumber
                viewModel.searchEnrollmentNo.value = enrollmentResponse.enrollmentDescription
                viewModel.pinValue.value = enrollmentResponse.enrollmentNumber
            } else {
                // With no match, the first kept description is used, or an empty string if none
                // survived the filter; pinValue stays unchanged.
                val firstEnrollmentDescription = viewModel.enrollmentResponses?.firstOrNull()?.enrollmentDescription ?: ""
                viewModel.searchEnrollmentNo.value = firstEnrollmentDescription
            }
        }
    }
}
