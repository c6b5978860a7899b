package app.eldaren

import W2.NavigationBuilder
import androidx.navigation.PopUpToBuilder
import com.galberio.mobile.android.navigation.destination.Destination
import kotlin.reflect.KClass

/**
 * Kind 0 marks a pop-up builder inclusive; any other kind targets the create-claim route class
 * inclusively.
 */
class CreateClaimFlowNavigation(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val localPopUpToBuilder = p1 as PopUpToBuilder
                localPopUpToBuilder.inclusive = true
            }
            else -> {
                val localNavigationBuilder = p1 as NavigationBuilder
                    localNavigationBuilder.routeClass = Destination.CreateClaimFlow::class as KClass<*>
                    // Minus one clears the id target so the route class decides where popping
                    // stops.
                    localNavigationBuilder.popUpToId = -1
                    localNavigationBuilder.popUpToInclusive = false
                    val localPopUpToBuilder = PopUpToBuilder()
                    localPopUpToBuilder.inclusive = true
                    // Copies inclusive from the temporary builder, so it ends up true; the earlier
                    // false is overwritten.
                    localNavigationBuilder.popUpToInclusive = localPopUpToBuilder.inclusive
                    localNavigationBuilder.popUpToSaveState = localPopUpToBuilder.saveState
                    localNavigationBuilder.popUpToSet = true
            }
        }
    }
}
