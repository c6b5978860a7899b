/*
 * Runs the category load for one enrollment; LoadEnrollmentsLambda creates one instance per
 * response and runs each in its own async coroutine.
 */
package app.account3

import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlinx.coroutines.CoroutineScope

/** Calls [HomeViewModel.loadCategorySuspend] with the enrollment number and token of [response]. */
internal class LoadEnrollmentLambda(
    private val repository: HomeViewModel,
    private val response: GetEnrollmentsResponse
) {
    /**
     * Suspends until loadCategorySuspend finishes and passes its result back unchanged.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any =
        repository.loadCategorySuspend(
            enrollmentNumberOverride = response.enrollmentNumber,
            deviceShipTokenOverride = response.token
        )
}
