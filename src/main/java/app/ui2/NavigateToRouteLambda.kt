package app.ui2

import app.accesspoint.AccessPointEvent
import androidx.navigation.NavHostController
import app.navigation2.NavigationBuilder

class NavigateToRouteLambda(
	private val target: Any,
	private val mode: Int,
) : Function1<Any, Any> {

	/**
	 * Mode 0 pops up to the root graph id; any other mode passes the entered phone string to the
	 * access point event.
	 */
	override fun invoke(argument: Any): Any = when (mode) {
		0 -> {
			val builder = argument as NavigationBuilder
			val navController = this.target as NavHostController
			val graph = navController.graph()
			builder.popUpTo(graph.getId(), PhoneFieldWrapper(0))
			Unit
		}

		else -> {
			val event = this.target as AccessPointEvent
			argument as String
			event.onPhoneEntered(argument)
			Unit
		}
	}
}
