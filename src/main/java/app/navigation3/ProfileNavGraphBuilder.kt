package app.navigation3

import app.support.DeepLinkRoutes
import androidx.compose.material3.SnackbarDuration as n6_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import com.galberio.mobile.android.navigation.destination.ProfileDestination

/**
 * Registers the profile destinations on a NavGraphBuilder, all sharing one navController and
 * content callback.
 */
class ProfileNavGraphBuilder(
    val navController: NavController,
    val content: (String, n6_2, String) -> Unit
) : @JvmSuppressWildcards Function1<@JvmSuppressWildcards NavGraphBuilder, @JvmSuppressWildcards Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        val navController = this.navController
        // Each route in this collection becomes a deep link on the account screen.
        val navDeepLinks = DeepLinkRoutes.routes
        val content = this.content
        val provider = navGraphBuilder.provider
        // Only the account screen is reachable through deep links
        var builder = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            ProfileDestination.UserAccountScreen::class,
            emptyMap(),
            composableLambdaInstance(151890813, true, UserAccountScreenEntry(navController, content))
        )
        // An empty route list leaves the account screen with no deep links; it is still added to
        // the graph.
        for (deepLink in navDeepLinks) {
            builder.deepLink(deepLink)
        }
        // Every destination must be built and added before the builder variable is reused for the
        // next one.
        navGraphBuilder.addDestination(builder.build())
        // The integer passed to composableLambdaInstance is a per-lambda key and must differ
        // between destinations.
        builder = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            ProfileDestination.PaymentOptionsScreen::class,
            emptyMap(),
            composableLambdaInstance(-706323916, true, PaymentOptionsScreenEntry(navController, content))
        )
        navGraphBuilder.addDestination(builder.build())
        builder = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            ProfileDestination.PremiumUpgradeInfoScreen::class,
            emptyMap(),
            composableLambdaInstance(457257269, true, PremiumUpgradeInfoScreenEntry(navController, content))
        )
        navGraphBuilder.addDestination(builder.build())
        builder = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            ProfileDestination.PremiumUpgradeCheckoutScreen::class,
            emptyMap(),
            composableLambdaInstance(1620838454, true, PremiumUpgradeCheckoutScreenEntry(navController, content))
        )
        navGraphBuilder.addDestination(builder.build())
        // The confirmation entry takes only the navController, so this destination never sees the
        // content callback.
        builder = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            ProfileDestination.PremiumUpgradeConfirmationScreen::class,
            emptyMap(),
            composableLambdaInstance(-1510547657, true, PremiumUpgradeConfirmationScreenEntry(navController))
        )
        navGraphBuilder.addDestination(builder.build())
        builder = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            ProfileDestination.OnboardingScreen::class,
            emptyMap(),
            composableLambdaInstance(-346966472, true, OnboardingScreenEntry(navController, content))
        )
        navGraphBuilder.addDestination(builder.build())
    }
}
