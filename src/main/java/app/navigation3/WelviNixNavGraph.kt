package app.navigation3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.ComposeNavigator as AppViewModel
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.NavGraphBuilder as NavEntriesBuilder
import androidx.navigation.NavHostController
import kotlin.reflect.KType

/**
 * The delivery change graph that the root NavHost registers under WelviNixDestination.WelviNixRoute:
 * its destinations are those of [createWelviNixEntries].
 */
class WelviNixNavGraph(
    val navController: NavHostController,
    val context: Context,
    val showSnackBar: (String, SnackbarDuration, String) -> Unit
) : Function1<NavEntriesBuilder, Unit> {
    override fun invoke(graphBuilder: NavEntriesBuilder) {
        createWelviNixEntries(navController, context, showSnackBar).invoke(graphBuilder)
    }
}

/**
 * A destination's content: the entry object itself, which has the compiled shape of a composable
 * content lambda (scope, entry, composer, change flags). The [key] and [tracked] of the compiled
 * form's restartable lambda are not needed to call it.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
private fun ComposableLambda(key: Int, entry: Any, tracked: Boolean) =
    entry as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

// The graph builder's members under the names this file uses: its navigator provider, the list
// its destinations are added to, a navigator's lookup by class, and the empty map of argument types.
private val NavEntriesBuilder.registry: NavigatorProvider get() = provider
private val NavEntriesBuilder.destinations get() = DestinationList(this)
private class DestinationList(val builder: NavEntriesBuilder) {
    fun add(destination: NavDestination) = builder.addDestination(destination)
}
private object ViewModelLookup {
    fun lookup(provider: NavigatorProvider, navigator: Class<AppViewModel>): AppViewModel = provider.getNavigator(navigator)
}
private object NavDestinationRegistry {
    fun key(navigator: Class<AppViewModel>) = navigator
}
private fun NavigatorProvider.resolve(navigator: Class<AppViewModel>): AppViewModel = getNavigator(navigator)
// The deliver-to-another-address entry's content under the name this file gives it.
private typealias NavBackStackDestinationWrapperB = DeliverAnotherAddressDestination
private val ComposeViewModelOwner = emptyMap<KType, @JvmSuppressWildcards NavType<*>>()

// Adds one composable destination per delivery change screen to the graph being built.
fun createWelviNixEntries(
    navHostController: NavHostController,
    context: Context,
    onActionHandled: (String, SnackbarDuration, String) -> Unit
): NavEntriesBuilder.() -> Unit {
    // The returned lambda runs with NavEntriesBuilder as receiver, so destinations and registry
    // refer to the builder being filled; entries are appended in the order written, one per
    // WelviNixDestination class.
    return {
        // Only this first entry obtains the AppViewModel through ViewModelLookup.lookup; every
        // later entry resolves it from the registry by key, so a change to how the view model is
        // located has to be made in both forms.
        destinations.add(
            ComposeNavigatorDestinationBuilder(
                ViewModelLookup.lookup(this.registry, AppViewModel::class.java),
                WelviNixDestination.ChangeDeliveryUnknown::class,
                ComposeViewModelOwner,
                ComposableLambda(1889151228, NavContentRouteI(navHostController), true)
            ).build()
        )
        // Each destination type appears once in this list; adding the same destination class twice
        // would register two entries for one route.
        destinations.add(
            ComposeNavigatorDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                WelviNixDestination.ChangeDeliveryKnown::class,
                ComposeViewModelOwner,
                ComposableLambda(1259398259, NavContentRouteK(navHostController, onActionHandled), true)
            ).build()
        )
        // Each ComposableLambda carries a fixed integer key and a content object holding the
        // controller and, where the screen needs them, the context or the action callback; the key
        // stays paired with its content object.
        destinations.add(
            ComposeNavigatorDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                WelviNixDestination.ChangeDeliveryDate::class,
                ComposeViewModelOwner,
                ComposableLambda(-1563290444, NavContentRouteN(navHostController), true)
            ).build()
        )
        // This is the only delivery change entry that passes the Context into its content object,
        // alongside the controller and callback.
// PENDING(change-delivery):        destinations.add(
// PENDING(change-delivery):            ComposeNavigatorDestinationBuilder(
// PENDING(change-delivery):                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
// PENDING(change-delivery):                WelviNixDestination.JalviRixLocationHome::class,
// PENDING(change-delivery):                ComposeViewModelOwner,
// PENDING(change-delivery):                ComposableLambda(-91011851, NavContentRouteQ(navHostController, context, onActionHandled), true)
// PENDING(change-delivery):            ).build()
// PENDING(change-delivery):        )
        // Screens that report results receive onActionHandled; those built with only
        // navHostController have no way to call it.
        destinations.add(
            ComposeNavigatorDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                WelviNixDestination.ReturnToSenderConfirmation::class,
                ComposeViewModelOwner,
                ComposableLambda(1381266742, NavContentRouteT(navHostController, onActionHandled), true)
            ).build()
        )
        // The trailing true passed to every ComposableLambda is kept the same across all entries,
        // so each destination is built with identical lambda settings.
        destinations.add(
            ComposeNavigatorDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                WelviNixDestination.ReturnToSender::class,
                ComposeViewModelOwner,
                ComposableLambda(
                    -1441421961,
                    SimpleDestinationWrapper(
                        navHostController
                    ),
                    true
                )
            ).build()
        )
        // Each ComposeNavigatorDestinationBuilder takes the resolved view model, the destination class,
        // ComposeViewModelOwner and the content lambda in that order, and build() produces the
        // entry that is added.
// PENDING(change-delivery):        destinations.add(
// PENDING(change-delivery):            ComposeNavigatorDestinationBuilder(
// PENDING(change-delivery):                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
// PENDING(change-delivery):                WelviNixDestination.FilterLocations::class,
// PENDING(change-delivery):                ComposeViewModelOwner,
// PENDING(change-delivery):                ComposableLambda(
// PENDING(change-delivery):                    30856632,
// PENDING(change-delivery):                    NavBackStackDestinationWrapper(
// PENDING(change-delivery):                        navHostController
// PENDING(change-delivery):                    ),
// PENDING(change-delivery):                    true
// PENDING(change-delivery):                )
// PENDING(change-delivery):            ).build()
// PENDING(change-delivery):        )
        // The controller and callback passed here are the same instances given to
        // createWelviNixEntries, shared by every screen in this graph.
        destinations.add(
            ComposeNavigatorDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                WelviNixDestination.RedeliverToAddress::class,
                ComposeViewModelOwner,
                ComposableLambda(
                    1503135225,
                    NavBackStackContentDestination(
                        navHostController,
                        onActionHandled
                    ),
                    true
                )
            ).build()
        )
        // Only the controller is captured here, so this screen can navigate but has no callback
        // for reporting actions.
        destinations.add(
            ComposeNavigatorDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                WelviNixDestination.DeliverAnotherAddress::class,
                ComposeViewModelOwner,
                ComposableLambda(
                    -1319553478,
                    NavBackStackDestinationWrapperB(
                        navHostController
                    ),
                    true
                )
            ).build()
        )
        // DravoVex is rendered by WelviNixActionHost, which forwards only the 0x70
        // bits of the flags.
        destinations.add(
            ComposeNavigatorDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                WelviNixDestination.DravoVex::class,
                ComposeViewModelOwner,
                ComposableLambda(
                    152725115,
                    WelviNixActionHost(
                        navHostController,
                        onActionHandled
                    ),
                    true
                )
            ).build()
        )
        // FindALocation is rendered by WelviNixNavActionHost, which shifts the flags left by
        // 3 before masking them.
        destinations.add(
            ComposeNavigatorDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                WelviNixDestination.FindALocation::class,
                ComposeViewModelOwner,
                ComposableLambda(
                    -1359936183,
                    WelviNixNavActionHost(
                        navHostController,
                        onActionHandled
                    ),
                    true
                )
            ).build()
        )
        // AccessPoint is rendered by WelviNixRouteActionHost, which masks the flags with
        // 0x70 without shifting them.
        destinations.add(
            ComposeNavigatorDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                WelviNixDestination.AccessPoint::class,
                ComposeViewModelOwner,
                ComposableLambda(
                    112342410,
                    WelviNixRouteActionHost(
                        navHostController,
                        onActionHandled
                    ),
                    true
                )
            ).build()
        )
        // The payment checkout screen reuses TrackRouteActionHost, a class that also serves the
        // tracking package, so edits to that class affect this destination.
        destinations.add(
            ComposeNavigatorDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                WelviNixDestination.WelviNixPaymentCheckoutUI::class,
                ComposeViewModelOwner,
                ComposableLambda(
                    1584621003,
                    TrackRouteActionHost(
                        navHostController,
                        onActionHandled
                    ),
                    true
                )
            ).build()
        )
        // Every entry uses the same AppViewModel type, so each screen shares one view model type
        // resolved from the same registry.
// PENDING(change-delivery):        destinations.add(
// PENDING(change-delivery):            ComposeNavigatorDestinationBuilder(
// PENDING(change-delivery):                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
// PENDING(change-delivery):                WelviNixDestination.PaymentConfirmationScreen::class,
// PENDING(change-delivery):                ComposeViewModelOwner,
// PENDING(change-delivery):                ComposableLambda(-1238067700, NavContentRouteC(navHostController, onActionHandled), true)
// PENDING(change-delivery):            ).build()
// PENDING(change-delivery):        )
        // This is the last entry; a new delivery change screen only needs another destinations.add
        // call inside this lambda.
        destinations.add(
            ComposeNavigatorDestinationBuilder(
                registry.resolve(NavDestinationRegistry.key(AppViewModel::class.java)),
                WelviNixDestination.ChangeDeliveryWindow::class,
                ComposeViewModelOwner,
                ComposableLambda(234210893, NavContentRouteD(navHostController, onActionHandled), true)
            ).build()
        )
    }
}
