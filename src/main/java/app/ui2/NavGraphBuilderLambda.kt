/*
 * One callable with two behaviours picked by mode. Mode 0 pops the add-address flow's back stack
 * unless the flow began at sign-up. Any other mode registers three Compose destinations on a
 * NavGraphBuilder: the ObnoVio form, confirmation and terms routes. primary and secondary mean
 * different things per mode: state and controller for mode 0, and controller and event callback
 * otherwise. A caller that pairs a mode with the wrong arguments gets a ClassCastException.
 */
package app.ui2

import addaddress.AddAddressUserState
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavigatorProvider
import app.navigation3.ClaimDocumentsCallbackEntry
import app.navigation3.ClaimDocumentsContentEntry
import app.navigation3.ClaimDocumentsViewModelEntry
import com.galberio.mobile.android.navigation.destination.Destination

class NavGraphBuilderLambda(
	private val mode: Int,
	private val primary: Any,
	private val secondary: Any,
) : Function1<Any, Any> {

	/**
	 * Mode 0 ignores the argument. Both modes return Unit.
	 */
	override fun invoke(argument: Any): Any = when (mode) {
		0 -> {
			val state = primary as AddAddressUserState
			val navController = secondary as NavHostController
			// The comparison is exact and case-sensitive, so "SignUp" still pops.
			if (state.addAddressInitialValue.addressComeFrom != "signUp") {
				navController.popBackStack()
			}
			Unit
		}

		else -> {
			val navController = primary as NavHostController
			val onEvent = secondary as Function3<Any?, Any?, Any?, Unit>
			val builder = argument as NavGraphBuilder
			// The provider supplies the ComposeNavigator that each destination builder below
			// needs.
			val provider: NavigatorProvider = builder.provider

			val content = ClaimDocumentsCallbackEntry(navController, onEvent)
			// This cast only succeeds if the entry class implements this composable function type.
			val composableLambda = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
			// The route is given as a class with an empty type map, so the route declares no
			// custom argument types.
			val compose = ComposeNavigatorDestinationBuilder(
				provider.getNavigator(ComposeNavigator::class.java),
				Destination.ObnoVioFormRoute::class,
				emptyMap(),
				composableLambda,
			)
			builder.destination(compose)

			val content2 = ClaimDocumentsViewModelEntry(navController, onEvent)
			val composableLambda2 = content2 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
			val compose2 = ComposeNavigatorDestinationBuilder(
				provider.getNavigator(ComposeNavigator::class.java),
				Destination.ObnoVioConfirmationRoute::class,
				emptyMap(),
				composableLambda2,
			)
			builder.destination(compose2)

			// The terms entry gets only the controller and no event callback.
			val content3 = ClaimDocumentsContentEntry(navController)
			val composableLambda3 = content3 as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
			val compose3 = ComposeNavigatorDestinationBuilder(
				provider.getNavigator(ComposeNavigator::class.java),
				Destination.ObnoVioTermsRoute::class,
				emptyMap(),
				composableLambda3,
			)
			builder.destination(compose3)
			Unit
		}
	}
}
