/*
 * A function object whose behaviour is picked by kind. Kind 0 stores a screen logger in AppState
 * and returns a DismissCallback. Any other kind casts arg to PopUpToBuilder and makes the pop
 * inclusive.
 */
package app.login.ui3

import androidx.navigation.PopUpToBuilder
import app.nav.Logger2
import app.analytics3.AppState

class ScreenActionLambda(private val kind: Int) : (Any) -> Any {
    override fun invoke(arg: Any): Any = when (kind) {
        0 -> {
            AppState.screenLogger = Logger2.log("Northwind Privacy and Legal Screen")
            DismissCallback()
        }
        else -> {
            (arg as PopUpToBuilder).inclusive = true
            Unit
        }
    }
}
