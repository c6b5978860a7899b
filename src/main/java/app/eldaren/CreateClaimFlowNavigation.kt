/*
 * One callback class whose kind decides how the untyped argument is cast and set up. Kind 0 marks
 * a pop-up-to block as inclusive, and any other kind pops navigation options up to the
 * create-claim flow.
 */
package app.eldaren

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.galberio.mobile.android.navigation.destination.Destination
import kotlin.reflect.KClass

class CreateClaimFlowNavigation(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // NavigateToPreferencesWithPopUp passes kind 0 as its pop-up-to block. Passing an
                // argument of the wrong type for the kind throws ClassCastException here.
                val localPopUpToBuilder = p1 as PopUpToBuilder
                localPopUpToBuilder.inclusive = true
            }
            else -> {
                val localNavigationBuilder = p1 as NavOptionsBuilder
                    // Pops up to the create-claim flow, inclusive, so the flow itself is popped too.
                    localNavigationBuilder.popUpTo(Destination.CreateClaimFlow::class) { inclusive = true }
            }
        }
    }
}
