package app.ui2

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsStringLambda(
	private val target: Any,
	private val mode: Int,
) : Function1<Any, Any> {

	/**
	 * Mode 0 pops to the root graph id using TelroTraEffectCallback(0); any other mode sets the
	 * target string as the semantics text.
	 */
	override fun invoke(argument: Any): Any = when (mode) {
		0 -> {
			val builder = argument as NavOptionsBuilder
			val navController = this.target as NavHostController
			val graph = navController.graph
			builder.popUpTo(graph.id) { TelroTraEffectCallback(0)(this) }
			Unit
		}

		else -> {
			val text = this.target as String
			val semanticsHelper = SemanticsHelper
			semanticsHelper.i(text, argument as SemanticsPropertyReceiver)
			Unit
		}
	}
}
