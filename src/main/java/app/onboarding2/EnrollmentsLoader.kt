package app.onboarding2

import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class EnrollmentsLoader(
    @JvmField val scope: CoroutineScope,
    @JvmField val enrollments: ArrayList<GetEnrollmentsResponse>,
    @JvmField val owner: OnboardingViewModel2
) {

    // Loads the preference details of every enrollment in parallel, publishes and returns the results.
    suspend fun load() = enrollments.map { enrollment: GetEnrollmentsResponse ->
        val n = enrollment.enrollmentNumber
        // Number and token are read here, before launching, so each async call works on its own
        // enrollment's values.
        val t = enrollment.token
        // Every call starts before any is awaited; awaitAll keeps input order and rethrows the
        // first failure without publishing.
        scope.async { owner.loadPreferenceDetails(n, t) }
    }.awaitAll().also { owner.activeEnrollments.value = it }

}
