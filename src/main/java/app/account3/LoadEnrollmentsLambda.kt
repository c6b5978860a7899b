/*
 * Loads categories for all enrollment responses at once and returns their results as a list.
 */
package app.account3

import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Runs one [LoadEnrollmentLambda] per enrollment row in parallel and awaits all results. */
internal class LoadEnrollmentsLambda(
    private val enrollments: ArrayList<GetEnrollmentsResponse>,
    private val repository: HomeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope): Any {
        // Each async starts right away in the given scope, so the loads overlap.
        val deferredList = enrollments.map { response ->
            scope.async {
                LoadEnrollmentLambda(repository, response).invoke(this)
            }
        }
        // awaitAll returns results in enrollment order and throws on the first failed load; an
        // empty list gives an empty result.
        return deferredList.awaitAll()
    }
}
