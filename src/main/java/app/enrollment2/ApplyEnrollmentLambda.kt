/*
 * Sends the request through the owner's repository and hands every emitted Resource to an
 * ApplyEnrollmentCollector, returning once the flow completes.
 */
package app.enrollment2

import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import kotlinx.coroutines.CoroutineScope

class ApplyEnrollmentLambda(private val owner: LocationNicknameViewModel, private val request: EnrollmentsRequest) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.updateEnrollments(request)
            .collect(app.enrollment2.ApplyEnrollmentCollector(owner))
    }
}
