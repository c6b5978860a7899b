/*
 * Adds three upgrade destinations to a navigation graph: known, requester-info and unknown. Each
 * is a composable destination built from the provider's ComposeNavigator. invoke wraps the held
 * controller, plus the callback for the known route, in a Function4 object for each route. It then
 * builds a ComposeNavigatorDestinationBuilder with an empty type map and registers it.
 */
package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination
import com.galberio.mobile.android.navigation.destination.UpgradeToUPSGroundRequesterInfo
import com.galberio.mobile.android.navigation.destination.UpgradeToUPSGroundUnknown

/**
 * As a Function1 over NavGraphBuilder, an instance can be passed where a NavGraphBuilder.() ->
 * Unit block is expected.
 */
class UpgradeToUpsGroundGraph(
    val controller: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Read once; all three destination objects share these references, though only the known
        // route uses content.
        val controller: NavController = this.controller
        val content: (String, SnackbarDuration, String) -> Unit = this.content

        // Each body is its own Function4 class (scope, entry, composer, changed), cast to the
        // composable content type, as the other graphs pass theirs.
        val knownLambda = NavBackStackActionDestination(controller, content)
        val provider = navGraphBuilder.provider
        // Every destination gets the ComposeNavigator of the same provider.
        val knownDestination = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            UPSUpgradeDestination.UpgradeToUPSGroundKnown::class,
            emptyMap(),
            knownLambda as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // The known route class is nested in UPSUpgradeDestination, while the other two are
        // imported as top-level names.
        navGraphBuilder.destination(knownDestination)

        val requesterInfoLambda = UpgradeRequesterInfoDestination(controller)
        val requesterInfoDestination = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            UpgradeToUPSGroundRequesterInfo::class,
            emptyMap(),
            requesterInfoLambda as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        navGraphBuilder.destination(requesterInfoDestination)

        // The unknown route, like requester-info, is built from the controller alone.
        val unknownLambda = UpgradeUnknownDestination(controller)
        val unknownDestination = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            UpgradeToUPSGroundUnknown::class,
            emptyMap(),
            unknownLambda as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // This is the last of three registrations; no start destination is chosen here.
        navGraphBuilder.destination(unknownDestination)
    }
}
