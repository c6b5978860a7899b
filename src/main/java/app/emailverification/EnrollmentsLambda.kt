package app.emailverification

import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

/**
 * Coroutine body that hands the fetched enrollments to the view model's repository.
 */
class EnrollmentsLambda(
    private val viewModel: EmailVerificationViewModel,
    private val enrollments: List<GetEnrollmentsResponse>
) {
    /**
     * Runs inside a coroutine because saving to the repository suspends; the list is passed
     * through unchanged.
     */
    suspend operator fun invoke() {
        viewModel.repository.saveEnrollments(enrollments)
    }
}
