package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import navigation.NavigatorRegistry
import androidx.compose.runtime.internal.ComposableLambda
import composenavigation.ComposableDestination
import composenavigation.ComposableNavigator
import composenavigation.NavigatorLookup
import support.ComposeViewModelOwner
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination

/**
 * Registers the three upgrade destinations on the builder, in order: known, requester info, then
 * unknown.
 */
class UpgradeToUpsGroundGraph(
    val controller: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Copying the fields into locals keeps the captured values fixed while the graph is being
     * built.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        val controller: NavController = this.controller
        val content: (String, SnackbarDuration, String) -> Unit = this.content

        // The integer is the key ComposableLambda keeps for this body. Each destination here has
        // its own key, so they should stay distinct.
        val knownLambda = ComposableLambda(1374199615, NavBackStackActionDestination(controller, content), true)
        val provider = navGraphBuilder.provider
        // The first destination looks up the navigator by class. The ones after it look it up by
        // its registered name, and both ways must return a ComposableNavigator or the cast throws.
        val knownDestination = ComposableDestination(
            NavigatorLookup.navigatorOf(provider, ComposableNavigator::class.java) as ComposableNavigator,
            UPSUpgradeDestination.UpgradeToUPSGroundKnown::class,
            ComposeViewModelOwner.INSTANCE,
            knownLambda
        )
        val destinations = navGraphBuilder.destinations
        // Each destination is built and added as soon as it is configured. Destinations are added
        // in the order they are written.
        destinations.add(knownDestination.build())

        val requesterInfoLambda = ComposableLambda(1771776182, UpgradeRequesterInfoDestination(controller), true)
        val requesterInfoDestination = ComposableDestination(
            provider.navigatorNamed(NavigatorRegistry.Naming.nameFor(ComposableNavigator::class.java)) as ComposableNavigator,
            UPSUpgradeDestination.UpgradeToUPSGroundRequesterInfo::class,
            ComposeViewModelOwner.INSTANCE,
            requesterInfoLambda
        )
        destinations.add(requesterInfoDestination.build())

        val unknownLambda = ComposableLambda(1411316471, UpgradeUnknownDestination(controller), true)
        val unknownDestination = ComposableDestination(
            provider.navigatorNamed(NavigatorRegistry.Naming.nameFor(ComposableNavigator::class.java)) as ComposableNavigator,
            UPSUpgradeDestination.UpgradeToUPSGroundUnknown::class,
            ComposeViewModelOwner.INSTANCE,
            unknownLambda
        )
        destinations.add(unknownDestination.build())
    }
}
