/*
 * Variant 0 makes a PopUpToBuilder inclusive; any other variant only casts the argument to
 * CreateClaimEvent and does nothing more.
 */
package app.ui2

import androidx.navigation.PopUpToBuilder
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import kotlin.Unit
import kotlin.jvm.functions.Function1

class PopUpOrClaimEventLambda(val variant: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?): Unit {
        when (variant) {
            0 -> (p0 as PopUpToBuilder).inclusive = true
            else -> p0 as CreateClaimEvent
        }
    }
}
