/*
 * Runs one of two callbacks selected by kind, each reading the captured value. Kind 0 passes a
 * FeaturesModel's featureCntDesc and the semantics receiver to SemanticsHelper.i. Any other kind
 * returns a modified copy of an IntroState. If captured does not match the kind, the cast throws.
 */
package app.ship.ui

import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibility
import com.galberio.mobile.android.claims.createclaim.model.IntroState
import app.shipping2.FeaturesModel
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ClaimsSemanticsLambda(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val model = captured as FeaturesModel
            p1 as SemanticsPropertyReceiver
            val res = model.featureCntDesc
            SemanticsHelper.i(res, p1)
            Unit
        }
        else -> {
            val eligibility = captured as ClaimEligibility
            val s = p1 as IntroState
            // The copy clears isFromDeepLink and takes claimsLiteEligibilityResponse from the
            // captured eligibility. The incoming state is left as it was, and its other fields
            // carry into the copy.
            s.copy(
                isFromDeepLink = false,
                claimsLiteEligibilityResponse = eligibility.claimsLiteEligibilityResponse,
            )
        }
    }
}
