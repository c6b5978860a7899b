/*
 * Publishes the stored enrollments as the country list, then sets the country code from the one
 * matching the user's preferred enrollment number.
 */
package app.account2

class EnrollmentLoader(
    private val viewModel: AccountViewModel,
    private val countryDescription: String
) {
    suspend fun load() {
        val enrollments = viewModel.appDataPrefUtil.loadEnrollments()
        viewModel.countryList.value = enrollments
        if (enrollments.isNotEmpty()) {
            val selected = enrollments.find {
                it.enrollmentNumber == viewModel.userPreference.value.enrollmentNumber
            }
            selected?.let {
                // Statuses 01 and 07 keep the bare description, and others append a space and
                // countryDescription; with no match or an empty list, countryCode stays unchanged.
                if (it.enrollmentStatus == "01" || it.enrollmentStatus == "07") {
                    viewModel.countryCode.value = it.enrollmentDescription
                } else {
                    viewModel.countryCode.value = it.enrollmentDescription + " " + countryDescription
                }
            }
        }
    }
}
