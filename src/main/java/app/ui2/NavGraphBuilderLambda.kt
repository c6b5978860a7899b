package app.ui2

import addaddress.AddAddressUserState
import app.composenav.ComposableDestination
import app.composenav.ComposeNavigator
import app.composenav.navigatorOf
import app.dtx.session.ComposableLambda
import androidx.navigation.NavController
import androidx.navigation.NavHostController as NavController2
import androidx.navigation.NavGraphBuilder
import app.navigation2.NavigatorProvider
import app.navigation3.ClaimDocumentsCallbackEntry
import app.navigation3.ClaimDocumentsContentEntry
import app.navigation3.ClaimDocumentsViewModelEntry
import app.navtypes.EmptyTypeMap
import com.galberio.mobile.android.navigation.destination.Destination

class NavGraphBuilderLambda(
	private val mode: Int,
	private val primary: Any,
	private val secondary: Any,
) : Function1<Any, Any> {

	/**
	 * Mode 0 handles back navigation for add-address; any other mode registers the three
	 * claim-document routes on the builder passed in.
	 */
	override fun invoke(argument: Any): Any = when (mode) {
		0 -> {
			val state = primary as AddAddressUserState
			val navController = secondary as NavController2
			// Back navigation is skipped only for the signUp source.
			if (state.addAddressInitialValue.addressComeFrom != "signUp") {
				navController.popBackStack()
			}
			Unit
		}

		else -> {
			val navController = primary as NavController
			val onEvent = secondary as Function3<Any?, Any?, Any?, Unit>
			val builder = argument as NavGraphBuilder
			// All three destinations use the Compose navigator from this provider.
			val provider: NavigatorProvider = builder.provider

			val content = ClaimDocumentsCallbackEntry(navController, onEvent)
			val composableLambda = ComposableLambda(-1334336003, content, true)
			val compose = ComposableDestination(
				navigatorOf(provider, ComposeNavigator::class.java),
				Destination.ObnoVioFormRoute::class,
				EmptyTypeMap,
				composableLambda,
			)
			// Form, confirmation and terms routes are added in that order, one destination for
			// each route class.
			builder.destinations.add(compose.build())

			val content2 = ClaimDocumentsViewModelEntry(navController, onEvent)
			val composableLambda2 = ComposableLambda(-1719348428, content2, true)
			val compose2 = ComposableDestination(
				provider.getNavigator(NavigatorProvider.nameForNavigator(ComposeNavigator::class.java)) as ComposeNavigator,
				Destination.ObnoVioConfirmationRoute::class,
				EmptyTypeMap,
				composableLambda2,
			)
			builder.destinations.add(compose2.build())

			val content3 = ClaimDocumentsContentEntry(navController)
			val composableLambda3 = ComposableLambda(816258997, content3, true)
			val compose3 = ComposableDestination(
				provider.getNavigator(NavigatorProvider.nameForNavigator(ComposeNavigator::class.java)) as ComposeNavigator,
				Destination.ObnoVioTermsRoute::class,
				EmptyTypeMap,
				composableLambda3,
			)
			builder.destinations.add(compose3.build())
			Unit
		}
	}
}
