package app.ui.address

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import o1.E_2

class SemanticsValueLambda(
    val value: Any?,
    val selector: Int
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (selector) {
            0 -> {
                // Both casts throw if the captured value or the argument has the wrong type.
                val text = value as String
                val scope = p as SemanticsPropertyReceiver
                E_2.i(text, scope)
            }
            1 -> {
                val text = value as String
                val scope = p as SemanticsPropertyReceiver
                E_2.i(text, scope)
            }
            else -> {
                // Any selector other than 0 or 1 expects a NavHostController and pops its back stack;
                // the builder argument is cast but unused.
                val navController = value as NavHostController
                val builder = p as NavOptionsBuilder?
                navController.popBackStack()
            }
        }
    }
}
