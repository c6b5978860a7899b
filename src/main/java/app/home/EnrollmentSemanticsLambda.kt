/*
 * Semantics block for an enrollment row. It passes the description plus suffix, along with the
 * receiver, to o1.E_2.i, and exposes test tags as resource ids.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

class EnrollmentSemanticsLambda(
    private val enrollment: GetEnrollmentsResponse,
    private val suffix: String
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        val description = enrollment.enrollmentDescription + " " + suffix
        o1.E_2.i(description, scope)
        scope.testTagsAsResourceId = true
    }
}
