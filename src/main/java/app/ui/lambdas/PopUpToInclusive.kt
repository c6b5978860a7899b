/*
 * Marks a popUpTo navigation option as inclusive, so the target destination is popped too.
 */
package app.ui.lambdas

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUp: PopUpToBuilder) {
        popUp.inclusive = true
    }
}
