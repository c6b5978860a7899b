/*
 * Adds six composable destinations, keyed by ProfileDestination route classes, to whatever
 * NavGraphBuilder it is invoked with, matching the shape of a NavGraphBuilder.() -> Unit block.
 * For each destination it builds a ComposeNavigatorDestinationBuilder over the graph's
 * ComposeNavigator, with one entry object as content, and adds the built destination to the graph.
 * Every entry it creates shares the controller and callback given to the constructor.
 */
package app.navigation3

import app.support.DeepLinkRoutes
import androidx.compose.material3.SnackbarDuration
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import com.galberio.mobile.android.navigation.destination.ProfileDestination

class ProfileNavGraphBuilder(
    val navController: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : @JvmSuppressWildcards Function1<@JvmSuppressWildcards NavGraphBuilder, @JvmSuppressWildcards Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        val navController = this.navController
        val navDeepLinks = DeepLinkRoutes.routes
        val content = this.content
        val provider = navGraphBuilder.provider
        // Only the account screen is reachable through deep links
        var builder = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            ProfileDestination.UserAccountScreen::class,
            emptyMap(),
            UserAccountScreenEntry(navController, content) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // Each route in DeepLinkRoutes.routes becomes a deep link on the account destination. An
        // empty list adds none.
        for (deepLink in navDeepLinks) {
            builder.deepLink(deepLink)
        }
        // build() fixes the account destination's route, content and deep links before it is
        // added. The empty map passed to the builder gives its route class no custom NavType
        // mappings.
        navGraphBuilder.addDestination(builder.build())
        // The builder variable is reused, but a fresh builder replaces it before each following
        // destination, so the deep links added above stay on the account destination only.
        builder = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            ProfileDestination.PaymentOptionsScreen::class,
            emptyMap(),
            PaymentOptionsScreenEntry(navController, content) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        navGraphBuilder.addDestination(builder.build())
        builder = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            ProfileDestination.PremiumUpgradeInfoScreen::class,
            emptyMap(),
            PremiumUpgradeInfoScreenEntry(navController, content) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        navGraphBuilder.addDestination(builder.build())
        builder = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            ProfileDestination.PremiumUpgradeCheckoutScreen::class,
            emptyMap(),
            PremiumUpgradeCheckoutScreenEntry(navController, content) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        navGraphBuilder.addDestination(builder.build())
        // The confirmation destination is the only one whose entry is created without the
        // callback.
        builder = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            ProfileDestination.PremiumUpgradeConfirmationScreen::class,
            emptyMap(),
            PremiumUpgradeConfirmationScreenEntry(navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        navGraphBuilder.addDestination(builder.build())
        // OnboardingScreen gets OnboardingScreenEntry, whose body draws showUserAccount, while the
        // UserAccountScreen destination above uses UserAccountScreenEntry.
        builder = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            ProfileDestination.OnboardingScreen::class,
            emptyMap(),
            OnboardingScreenEntry(navController, content) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        navGraphBuilder.addDestination(builder.build())
    }
}
