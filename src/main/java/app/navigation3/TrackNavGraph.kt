/*
 * Registers the TrackDestination screens as composable destinations. TrackNavGraph is itself a
 * function of NavGraphBuilder: when run, it asks createTrackEntries for a builder lambda bound to
 * its controller, Context and callback, then applies that lambda to the builder it was given. Each
 * destination pairs a TrackDestination class with a content object that ComposableLambda only
 * casts, so what appears on screen is decided by that object's own class. Destinations are added
 * in call order, each with an empty argument type map.
 */
package app.navigation3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.navigation.destination.TrackDestination
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator as AppViewModel
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.NavHostController

/**
 * The track graph that the root NavHost registers under TrackDestination.TrackRoute: its
 * destinations are those of [createTrackEntries].
 */
class TrackNavGraph(
    val navController: NavHostController,
    val context: Context,
    val showSnackBar: (String, SnackbarDuration, String) -> Unit
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Each call builds a new entries lambda and runs it at once on graphBuilder, so every
     * destination added to that builder captures the same three values; nothing is kept on this
     * object between calls.
     */
    override fun invoke(graphBuilder: NavGraphBuilder) {
        createTrackEntries(navController, context, showSnackBar).invoke(graphBuilder)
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

// Adds one composable destination per tracking screen to the graph being built.
fun createTrackEntries(
    navHostController: NavHostController,
    appContext: Context,
    actionCallback: (String, SnackbarDuration, String) -> Unit
): NavGraphBuilder.() -> Unit {
    // The returned lambda has NavGraphBuilder as receiver, so it appends to that builder's
    // destinations, one entry per TrackDestination class, in the order written.
    return {
        // Every entry is built on the provider's compose navigator.
        addDestination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(AppViewModel::class.java),
                TrackDestination.TrackingDetailsScreen::class,
                emptyMap(),
                ComposableLambda(-323433248, NavContentRouteB(navHostController, actionCallback), true)
            ).build()
        )
        // Like the entry above, this content object gets the controller and callback.
        // ComposableLambda ignores the number before it, so changing that number does not alter
        // the destination.
        addDestination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(AppViewModel::class.java),
                TrackDestination.TrackingSysaTorScreen::class,
                emptyMap(),
                ComposableLambda(731727895, NavContentRouteF(navHostController, actionCallback), true)
            ).build()
        )
        addDestination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(AppViewModel::class.java),
                TrackDestination.AddNickname::class,
                emptyMap(),
                ComposableLambda(163755672, NavContentRouteH(navHostController, actionCallback), true)
            ).build()
        )
        // This entry and the next are the only ones in this graph that also pass appContext into
        // their content objects.
        addDestination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(AppViewModel::class.java),
                TrackDestination.AuthorizeSignature::class,
                emptyMap(),
                ComposableLambda(-404216551, NavContentRouteJ(navHostController, appContext, actionCallback), true)
            ).build()
        )
        // Its content object takes the same three values as the one above, in the order
        // controller, Context, callback.
        addDestination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(AppViewModel::class.java),
                TrackDestination.BrineRenAuthorizeShipmentRelease::class,
                emptyMap(),
                ComposableLambda(-972188774, NavContentRouteM(navHostController, appContext, actionCallback), true)
            ).build()
        )
        // JaldeLinInputScreen's content object gets only the controller, so it is not given the
        // callback.
        addDestination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(AppViewModel::class.java),
                TrackDestination.JaldeLinInputScreen::class,
                emptyMap(),
                ComposableLambda(-1540160997, NavContentRouteP(navHostController), true)
            ).build()
        )
        addDestination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(AppViewModel::class.java),
                TrackDestination.JaldeLinVerifyScreen::class,
                emptyMap(),
                ComposableLambda(-2108133220, NavContentRouteS(navHostController, actionCallback), true)
            ).build()
        )
        // Same shape as the entry above: only the controller is passed, with no Context or
        // callback.
        addDestination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(AppViewModel::class.java),
                TrackDestination.JaldeLinSuggestionsScreen::class,
                emptyMap(),
                ComposableLambda(
                    1618861853,
                    SimpleDestinationContent(
                        navHostController
                    ),
                    true
                )
            ).build()
        )
        // EvvaRenDetails is added last, and its content object takes the controller and callback;
        // another tracking screen needs only one more addDestination call in this lambda.
        addDestination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(AppViewModel::class.java),
                TrackDestination.EvvaRenDetails::class,
                emptyMap(),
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
