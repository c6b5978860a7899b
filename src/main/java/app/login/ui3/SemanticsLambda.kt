/*
 * Dispatches on kind: 0 passes a semantics receiver to o1.E_2.d, 1 marks a PopUpToBuilder
 * inclusive, and any other kind pops the back stack up to HomeScreen with PopUpToOptionsLambda(4).
 * An argument of the wrong type throws on the cast.
 */
package app.login.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.galberio.mobile.android.navigation.destination.HomeDestination
import navoptions.PopUpToOptionsLambda

private class SemanticsLambda(private val kind: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> o1.E_2.d(arg as SemanticsPropertyReceiver)
            1 -> (arg as PopUpToBuilder).inclusive = true
            else -> (arg as NavOptionsBuilder).popUpTo(
                route = HomeDestination.HomeScreen(),
                popUpToBuilder = PopUpToOptionsLambda(4),
            )
        }
    }
}
