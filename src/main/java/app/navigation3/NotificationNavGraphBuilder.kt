/*
 * Adds six notification destinations to a NavGraphBuilder, each keyed by a NotificationDestination
 * class and drawn by a route object. The constructor holds the controller, context and content
 * callback. Each call to invoke builds fresh route objects from these, giving each one only the
 * values it takes, then wraps each object in a ComposeNavigatorDestinationBuilder and adds it to
 * the graph. The builder's navigator provider must already hold a ComposeNavigator.
 */
package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import com.galberio.mobile.android.navigation.destination.NotificationDestination
import app.navigation3.ActionDestinationWithContent as TextNotificationsContent
import app.navigation3.ContextDestinationWithContent as AddEmailContent
import app.navigation3.EntryDestinationWrapper as AddEmailPrefContent

/**
 * Because this class is a Function1<NavGraphBuilder, Unit>, an instance fits wherever a
 * NavGraphBuilder.() -> Unit is expected, and each call adds all six destinations to the builder
 * it receives.
 */
class NotificationNavGraphBuilder(
    val navController: NavController,
    val context: Context,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder) {
        // Each destination's content is its entry object, which the navigator calls in the
        // compiled composable form (scope, entry, composer, change flags).
        val screen1 = NavContentRouteL(navController)

        // This route also needs context to be passed in.
        val screen2 = NavContentRouteO(navController, context, content)

        val screen3 = NavContentRouteR(navController, content)

        // TextNotificationsContent, AddEmailContent and AddEmailPrefContent are import aliases, so
        // these lines construct ActionDestinationWithContent, ContextDestinationWithContent and
        // EntryDestinationWrapper.
        val screen4 = TextNotificationsContent(navController, content)

        val screen5 = AddEmailContent(navController, context)

        val screen6 = AddEmailPrefContent(navController)

        // getNavigator looks up the ComposeNavigator on every registration below, and it throws
        // IllegalStateException if the provider has none registered.
        val provider = graphBuilder.provider

        // The empty map supplies no custom NavType for any route argument. The cast holds for any
        // object that implements Function4 with these four argument types; an object that does not
        // throws ClassCastException here, before any destination after it is added.
        graphBuilder.destination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(ComposeNavigator::class.java),
                NotificationDestination.NotificationUI::class,
                emptyMap(),
                screen1 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            )
        )
        graphBuilder.destination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(ComposeNavigator::class.java),
                NotificationDestination.EmailNotificationUI::class,
                emptyMap(),
                screen2 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            )
        )
        graphBuilder.destination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(ComposeNavigator::class.java),
                NotificationDestination.PushNotificationUI::class,
                emptyMap(),
                screen3 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            )
        )
        graphBuilder.destination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(ComposeNavigator::class.java),
                NotificationDestination.TextNotificationsUI::class,
                emptyMap(),
                screen4 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            )
        )
        graphBuilder.destination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(ComposeNavigator::class.java),
                NotificationDestination.AddEmailUI::class,
                emptyMap(),
                screen5 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            )
        )
        // The last registration. A new destination needs its own NotificationDestination class.
        graphBuilder.destination(
            ComposeNavigatorDestinationBuilder(
                provider.getNavigator(ComposeNavigator::class.java),
                NotificationDestination.AddEmailPrefUI::class,
                emptyMap(),
                screen6 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            )
        )
    }
}
