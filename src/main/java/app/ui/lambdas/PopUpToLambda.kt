/*
 * Marks a popUpTo as inclusive, so the target destination also leaves the back stack.
 */
package app.ui.lambdas

import androidx.navigation.PopUpToBuilder

class PopUpToLambda : (PopUpToBuilder) -> Unit {
    override operator fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
