/*
 * Function object whose target and argument types depend on kind. Kind 0 forwards a
 * ToMeFMDUserEvent to an FmdViewModel. Kind 1 sets a StoreLocatorViewModel's filter-expanded flag
 * from a Boolean. Any other kind registers the HealthcareInfoScreen route on a NavGraphBuilder,
 * drawn with a stored NavController. Pairing a kind with the wrong target or argument type throws
 * ClassCastException.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.account3.FmdViewModel
import app.navigation3.HealthcareInfoContent
import app.melronix.viewmodel.StoreLocatorViewModel
import com.galberio.mobile.android.navigation.destination.HealthcareDestination
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent
import kotlin.Unit

class NavigationCallbacks(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                val event = p as ToMeFMDUserEvent
                (target as FmdViewModel).handleEvent(event)
                return Unit
            }
            1 -> {
                val open = p as Boolean
                // The open flag is the one the view model reads as isFilterExpandedFlow.
                ((target as StoreLocatorViewModel).isFilterExpandedFlow as MutableState<Boolean>).value = open
                return Unit
            }
            else -> {
                // The route is registered by destination type, and its content draws
                // HealthcareInfoContent with the NavController held in target.
                val builder = p as NavGraphBuilder
                val navController = target as NavController
                builder.composable<HealthcareDestination.HealthcareInfoScreen> {
                    HealthcareInfoContent(navController)
                }
                return Unit
            }
        }
    }
}
