/*
 * Saves a fixed list of enrollments through the view model's session repository when invoked as a
 * suspend function.
 */
package app.belnenia

import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

class SaveEnrollmentsLambda(
    private val viewModel: AddAddressViewModel,
    private val enrollments: List<GetEnrollmentsResponse>
) {
    suspend operator fun invoke() {
        viewModel.sessionRepository!!.saveEnrollments(enrollments)
    }
}
