package app.navigation3

import android.content.Context
import androidx.compose.material3.SnackbarDuration as n6_2
import com.galberio.mobile.android.navigation.destination.TrackDestination
import androidx.compose.runtime.internal.ComposableLambda
import navcompose.AppViewModel
import navcompose.ComposableDestinationBuilder
import navcompose.ViewModelLookup
import navgraph.NavDestinationRegistry
import navgraph.NavEntriesBuilder
import androidx.navigation.NavHostController
import owners.ComposeViewModelOwner

// Adds one composable destination per tracking screen to the graph being built.
fun createTrackEntries(
    navHostController: NavHostController,
    appContext: Context,
    actionCallback: (String, n6_2, String) -> Unit
): NavEntriesBuilder.() -> Unit {
    // The returned lambda has NavEntriesBuilder as receiver, so it appends to that builder's
    // destinations, one entry per TrackDestination class, in the order written.
    return {
        // Only this first entry uses ViewModelLookup.lookup; the rest resolve AppViewModel by
        // registry key, so both forms must change together.
        destinations.add(
            ComposableDestinationBuilder(
                ViewModelLookup.lookup(this.registry, AppViewModel::class.java),
                TrackDestination.TrackingDetailsScreen::class,
                ComposeViewModelOwner,
                ComposableLambda(-323433248, NavContentRouteB(navHostController, actionCallback), true)
            ).build()
        )
        destinations.add(
            ComposableDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                TrackDestination.TrackingSysaTorScreen::class,
                ComposeViewModelOwner,
                ComposableLambda(731727895, NavContentRouteF(navHostController, actionCallback), true)
            ).build()
        )
        destinations.add(
            ComposableDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                TrackDestination.AddNickname::class,
                ComposeViewModelOwner,
                ComposableLambda(163755672, NavContentRouteH(navHostController, actionCallback), true)
            ).build()
        )
        // AuthorizeSignature and the following release entry are the only tracking screens given
        // appContext as well as the controller and callback.
        destinations.add(
            ComposableDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                TrackDestination.AuthorizeSignature::class,
                ComposeViewModelOwner,
                ComposableLambda(-404216551, NavContentRouteJ(navHostController, appContext, actionCallback), true)
            ).build()
        )
        destinations.add(
            ComposableDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                TrackDestination.BrineRenAuthorizeShipmentRelease::class,
                ComposeViewModelOwner,
                ComposableLambda(-972188774, NavContentRouteM(navHostController, appContext, actionCallback), true)
            ).build()
        )
        // The address correction input screen gets only the controller, so it has no callback for
        // reporting actions.
        destinations.add(
            ComposableDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                TrackDestination.JaldeLinInputScreen::class,
                ComposeViewModelOwner,
                ComposableLambda(-1540160997, NavContentRouteP(navHostController), true)
            ).build()
        )
        destinations.add(
            ComposableDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                TrackDestination.JaldeLinVerifyScreen::class,
                ComposeViewModelOwner,
                ComposableLambda(-2108133220, NavContentRouteS(navHostController, actionCallback), true)
            ).build()
        )
        // This entry also receives only the controller, so the suggestions screen has no access to
        // actionCallback.
        destinations.add(
            ComposableDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                TrackDestination.JaldeLinSuggestionsScreen::class,
                ComposeViewModelOwner,
                ComposableLambda(
                    1618861853,
                    SimpleDestinationContent(
                        navHostController
                    ),
                    true
                )
            ).build()
        )
        // The USPS details entry gets both the controller and the callback; each ComposableLambda
        // key stays paired with its own content object.
        destinations.add(
            ComposableDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                TrackDestination.EvvaRenDetails::class,
                ComposeViewModelOwner,
                ComposableLambda(
                    1050889630,
                    ContentDestinationWithAction(
                        navHostController,
                        actionCallback
                    ),
                    true
                )
            ).build()
        )
    }
}
