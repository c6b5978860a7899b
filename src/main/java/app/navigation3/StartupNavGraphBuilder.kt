/*
 * Adds the six startup destinations to a NavGraphBuilder. Each is keyed by a StartUpDestination
 * class and drawn by an entry object that gets the navigator, and four of them also get the app
 * context. The class serves as the graph-builder lambda, so this runs whenever the graph is built.
 * Each entry object is cast to the composable content type that ComposeNavigatorDestinationBuilder
 * expects. Every route passes an empty type map, so its arguments must use only types navigation
 * handles by default.
 */
package app.navigation3

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator as e_2
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import app.navigation3.WelviNixContentWithContext as ConsentSettingScreenEntry
import app.navigation3.WelviNixSimpleHost as AppWelcomeScreenEntry
import app.navigation3.WelviNixBackHost as PushNotificationPermissionScreenEntry

/**
 * The navigator and context held here are shared by every entry object this builder creates.
 */
class StartupNavGraphBuilder(
    val navigator: NavHostController,
    val appContext: Context
) : Function1<NavGraphBuilder, Unit> {

    /**
     * Makes new entry objects on each call. Entries from separate graph builds share only this
     * builder's navigator and context.
     */
    override fun invoke(graphBuilder : NavGraphBuilder) {
        // Every destination below is built with the ComposeNavigator that this provider returns
        // for the aliased class e_2.
        val navigatorProvider = graphBuilder.provider

        // Each destination is built by ComposeNavigatorDestinationBuilder(...).build() and added to graphBuilder; the startup
        // screen is registered first, the rest follow in the same pattern.
        graphBuilder.addDestination(
            ComposeNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(e_2::class.java),
                StartUpDestination.StartupScreen::class,
                emptyMap(),
                ContextScreenEntry(navigator, appContext) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            ).build()
        )



        // UserAgreementUI is drawn by ClaimEntryContextScreenEntry, which shows
        // UserAgreementScreen.
        graphBuilder.addDestination(
            ComposeNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(e_2::class.java),
                StartUpDestination.UserAgreementUI::class,
                emptyMap(),
                ClaimEntryContextScreenEntry(navigator, appContext) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            ).build()
        )
        // ConsentScreenUI is drawn by PlainContextScreenEntry, which shows ConsentScreen.
        graphBuilder.addDestination(
            ComposeNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(e_2::class.java),
                StartUpDestination.ConsentScreenUI::class,
                emptyMap(),
                PlainContextScreenEntry(navigator, appContext) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            ).build()
        )
        // ConsentSettingUI's entry takes both the navigator and the context.
        graphBuilder.addDestination(
            ComposeNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(e_2::class.java),
                StartUpDestination.ConsentSettingUI::class,
                emptyMap(),
                ConsentSettingScreenEntry(navigator, appContext) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            ).build()
        )
        // AppWelcome's entry is built from the navigator alone.
        graphBuilder.addDestination(
            ComposeNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(e_2::class.java),
                StartUpDestination.AppWelcome::class,
                emptyMap(),
                AppWelcomeScreenEntry(navigator) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            ).build()
        )
        // PushNotificationPermissionScreenUI's entry is also built without a context.
        graphBuilder.addDestination(
            ComposeNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(e_2::class.java),
                StartUpDestination.PushNotificationPermissionScreenUI::class,
                emptyMap(),
                PushNotificationPermissionScreenEntry(navigator) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            ).build()
        )
    }
}
