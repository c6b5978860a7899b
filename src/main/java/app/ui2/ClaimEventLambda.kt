/*
 * Runs the action chosen by variant: 0 makes a PopUpToBuilder inclusive, while 1 and every other
 * variant only cast the argument and throw ClassCastException on a mismatch.
 */
package app.ui2

import androidx.navigation.PopUpToBuilder
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ClaimEventLambda(val variant: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?): Unit {
        when (variant) {
            0 -> (p0 as PopUpToBuilder).inclusive = true
            1 -> p0 as CreateClaimEvent
            else -> p0 as Boolean
        }
    }
}
