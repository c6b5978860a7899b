/*
 * Sends the request through the owner's repository and passes every emitted Resource to a
 * SubmitEnrollmentCollector, returning when the flow completes.
 */
package app.enrollment2

import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import kotlinx.coroutines.CoroutineScope

class SubmitEnrollmentLambda(private val owner: NameEditViewModel, private val request: EnrollmentsRequest) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.updateEnrollments(request)
            .collect(app.enrollment2.SubmitEnrollmentCollector(owner))
    }
}
