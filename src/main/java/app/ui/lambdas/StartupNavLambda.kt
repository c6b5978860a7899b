package app.ui.lambdas

import androidx.compose.ui.focus.L_2
import com.galberio.mobile.android.navigation.destination.StartUpDestination

/**
 * Hint 2 only casts the argument and does nothing else; any value above 2 sets the flag.
 */
class StartUpNavLambda(private val hint: Int) :
    Function1<Any, Unit> {

    override fun invoke(nav: Any) {
        when (hint) {
            // The startup screen is passed as the destination, together with the action built for
            // hint 0.
            0 -> (nav as W2.g0_2).b(SemanticsOrPopUpAction(0), StartUpDestination.StartupScreen)
            1 -> o1.F_2.a(nav as o1.I_2)
            2 -> nav as L_2
            else -> (nav as W2.q0_2).a = true
        }
    }
}
