package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import com.galberio.mobile.android.navigation.destination.NotificationDestination

/**
 * Registers the six notification destinations on a NavGraphBuilder. Each destination is keyed by
 * its NotificationDestination class, and the same controller, context and snackbar callback are
 * shared by all of them.
 */
class NotificationNavGraphBuilder(
    val navController: NavController,
    val context: Context,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function1<NavGraphBuilder, Unit> {
    /**
     * All six lambdas are built first, then registered in the same order. Each destination class
     * may appear only once.
     */
    override fun invoke(graphBuilder: NavGraphBuilder) {
        // The integer key identifies this lambda inside composition, so each key must stay
        // distinct and must not change between builds. true marks the lambda as tracked, so it
        // recomposes when its captured values change.
        val screen1: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(
            1812873765,
            true,
            NavContentRouteL(navController)
        )

        // Same scheme as above: a stable, unique key, and tracked. This route also needs context
        // to be passed in.
        val screen2: ComposableLambda =
            androidx.compose.runtime.internal.composableLambdaInstance(
                -1801776626,
                true,
                NavContentRouteO(navController, context, content)
            )

        val screen3: ComposableLambda =
            androidx.compose.runtime.internal.composableLambdaInstance(
                1605153133,
                true,
                NavContentRouteR(navController, content)
            )

        val screen4: ComposableLambda =
            androidx.compose.runtime.internal.composableLambdaInstance(
                717115596,
                true,
                TextNotificationsContent(navController, content)
            )

        val screen5: ComposableLambda =
            androidx.compose.runtime.internal.composableLambdaInstance(
                -170921941,
                true,
                AddEmailContent(navController, context)
            )

        val screen6: ComposableLambda =
            androidx.compose.runtime.internal.composableLambdaInstance(
                -1058959478,
                true,
                AddEmailPrefContent(navController)
            )

        // A single navigator provider serves every destination. Each ComposeNavigator lookup
        // returns the navigator registered with this provider.
        val provider = graphBuilder.provider

        // The type is the route key. emptyMap means there are no custom argument NavTypes, so the
        // route's fields must use types the library supports by default. The cast matches the
        // content type the builder expects.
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
        // The last registration. A new destination needs its own lambda key and its own
        // NotificationDestination class.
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
