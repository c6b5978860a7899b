package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import navigation.NavigatorRegistry
import androidx.compose.runtime.internal.ComposableLambda
import composenavigation.ComposableDestination
import composenavigation.ComposableNavigator
import composenavigation.NavigatorLookup
import support.ComposeViewModelOwner
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import createclaim.ui.DamageDetailsRoute

/**
 * Registers six profile destinations, each with a distinct lambda key. The delete profile screen
 * is wired to a body that calls showHome.
 */
class PersonalInfoGraph(
    val controller: NavController,
    val content: (String, SnackbarDuration, String) -> Unit
) : Function1<NavGraphBuilder, Unit> {
    /**
     * The fields are copied into locals before building, the same way as in the upgrade graph.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        val controller: NavController = this.controller
        val content: (String, SnackbarDuration, String) -> Unit = this.content

        // The profile screen is the only destination here that takes just the controller. It also
        // supplies the navigator found by class lookup.
        val profileLambda = ComposableLambda(-865183381, ProfileDestinationWrapper(controller), true)
        val provider = navGraphBuilder.provider
        // Only this destination fetches the navigator through NavigatorLookup. The later ones look
        // it up by name from the same provider.
        val profileDestination = ComposableDestination(
            NavigatorLookup.navigatorOf(provider, ComposableNavigator::class.java) as ComposableNavigator,
            PersonalInfoDestination.ProfileScreen::class,
            ComposeViewModelOwner.INSTANCE,
            profileLambda
        )
        val destinations = navGraphBuilder.destinations
        destinations.add(profileDestination.build())

        // The delete profile route uses ContentDestinationWithArgs, whose body calls
        // PersonalInfoScreens.showHome.
        val deleteProfileLambda = ComposableLambda(1279348578, ContentDestinationWithArgs(controller, content), true)
        val deleteProfileDestination = ComposableDestination(
            provider.navigatorNamed(NavigatorRegistry.Naming.nameFor(ComposableNavigator::class.java)) as ComposableNavigator,
            PersonalInfoDestination.DeleteMyProfileScreen::class,
            ComposeViewModelOwner.INSTANCE,
            deleteProfileLambda
        )
        destinations.add(deleteProfileDestination.build())

        val editPasswordLambda = ComposableLambda(-803202781, EntryContentDestination(controller, content), true)
        val editPasswordDestination = ComposableDestination(
            provider.navigatorNamed(NavigatorRegistry.Naming.nameFor(ComposableNavigator::class.java)) as ComposableNavigator,
            PersonalInfoDestination.EditPasswordScreen::class,
            ComposeViewModelOwner.INSTANCE,
            editPasswordLambda
        )
        destinations.add(editPasswordDestination.build())

        // The edit email route uses ComposableEntryContent. Its body is not shown here.
        val editEmailLambda = ComposableLambda(1409213156, ComposableEntryContent(controller, content), true)
        val editEmailDestination = ComposableDestination(
            provider.navigatorNamed(NavigatorRegistry.Naming.nameFor(ComposableNavigator::class.java)) as ComposableNavigator,
            PersonalInfoDestination.EditEmailScreen::class,
            ComposeViewModelOwner.INSTANCE,
            editEmailLambda
        )
        destinations.add(editEmailDestination.build())

        // The edit phone route uses DamageDetailsRoute with a trailing argument of 1. That value
        // is passed through unchanged.
        val editPhoneLambda = ComposableLambda(-673338203, DamageDetailsRoute(controller, content, 1), true)
        val editPhoneDestination = ComposableDestination(
            provider.navigatorNamed(NavigatorRegistry.Naming.nameFor(ComposableNavigator::class.java)) as ComposableNavigator,
            PersonalInfoDestination.EditPhoneNoScreen::class,
            ComposeViewModelOwner.INSTANCE,
            editPhoneLambda
        )
        destinations.add(editPhoneDestination.build())

        // The full name route is added last. Destinations are added in the same order as their
        // routes.
        val editFullNameLambda = ComposableLambda(1539077734, EditFullNameDestination(controller, content), true)
        val editFullNameDestination = ComposableDestination(
            provider.navigatorNamed(NavigatorRegistry.Naming.nameFor(ComposableNavigator::class.java)) as ComposableNavigator,
            PersonalInfoDestination.EditFullNameProfileScreen::class,
            ComposeViewModelOwner.INSTANCE,
            editFullNameLambda
        )
        destinations.add(editFullNameDestination.build())
    }
}
