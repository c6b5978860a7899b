package app.tracking

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Tracking callbacks on a navigation controller, one class for several of them; kind picks which.
 * Kind 4 is the navigation options of opening a shipment's details after a login started from a
 * track card: everything above the graph's start is popped, so Back leads to the start screen.
 */
class ProcessorFunction(private val navController: NavController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            4 -> (p1 as NavOptionsBuilder).popUpTo(navController.graph.startDestinationId)
            else -> Unit
        }
    }
}
