/*
 * Adds six composable destinations to a navigation graph, one for each PersonalInfoDestination
 * route class. invoke wraps the held controller and callback in a Function4 destination object for
 * each route. It builds a ComposeNavigatorDestinationBuilder for each object from the provider's
 * ComposeNavigator, then registers the result with destination.
 */
package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import createclaim.ui.DamageDetailsRoute

/**
 * As a Function1 from NavGraphBuilder to Unit, an instance fits where a NavGraphBuilder.() -> Unit
 * graph block is expected.
 */
class PersonalInfoGraph(
    val controller: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Reads both properties once; every destination object below is built from these same two
        // references.
        val controller: NavController = this.controller
        val content: (String, SnackbarDuration, String) -> Unit = this.content

        // The profile screen is the only destination here that takes just the controller.
        val profileLambda = ProfileDestinationWrapper(controller)
        val provider = navGraphBuilder.provider
        // Every destination gets the ComposeNavigator of the same provider.
        val profileDestination = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            PersonalInfoDestination.ProfileScreen::class,
            emptyMap(),
            profileLambda as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // destination builds the builder and adds the result to the graph; each route class is
        // registered once in this block.
        navGraphBuilder.destination(profileDestination)

        // The DeleteMyProfileScreen route is served by ContentDestinationWithArgs, whose invoke
        // calls PersonalInfoScreens.showHome.
        val deleteProfileLambda = ContentDestinationWithArgs(controller, content)
        // Like the others, this is built with an empty type map, so no route property gets a
        // custom NavType.
        val deleteProfileDestination = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            PersonalInfoDestination.DeleteMyProfileScreen::class,
            emptyMap(),
            deleteProfileLambda as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        navGraphBuilder.destination(deleteProfileDestination)

        // EditPasswordScreen receives the entry and a flags value that EntryContentDestination
        // shifts and masks with 896.
        val editPasswordLambda = EntryContentDestination(controller, content)
        val editPasswordDestination = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            PersonalInfoDestination.EditPasswordScreen::class,
            emptyMap(),
            editPasswordLambda as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        navGraphBuilder.destination(editPasswordDestination)

        val editEmailLambda = ComposableEntryContent(controller, content)
        val editEmailDestination = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            PersonalInfoDestination.EditEmailScreen::class,
            emptyMap(),
            editEmailLambda as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        navGraphBuilder.destination(editEmailDestination)

        // DamageDetailsRoute takes a third argument, 1, beside the controller and callback used by
        // the other destinations.
        val editPhoneLambda = DamageDetailsRoute(controller, content, 1)
        val editPhoneDestination = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            PersonalInfoDestination.EditPhoneNoScreen::class,
            emptyMap(),
            editPhoneLambda as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        navGraphBuilder.destination(editPhoneDestination)

        val editFullNameLambda = EditFullNameDestination(controller, content)
        val editFullNameDestination = ComposeNavigatorDestinationBuilder(
            provider.getNavigator(ComposeNavigator::class.java),
            PersonalInfoDestination.EditFullNameProfileScreen::class,
            emptyMap(),
            editFullNameLambda as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // This is the last registration; nothing else is added, and no start destination is set
        // inside this block.
        navGraphBuilder.destination(editFullNameDestination)
    }
}
