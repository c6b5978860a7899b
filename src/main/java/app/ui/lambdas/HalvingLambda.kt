/*
 * LaunchLoginLambda marks a pop-up-to as inclusive. HalfLambda does integer division, truncating
 * toward zero: 5 gives 2 and -5 gives -2.
 */
package app.ui.lambdas

import androidx.navigation.PopUpToBuilder
import kotlin.Unit

class LaunchLoginLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }

}
class HalfLambda : (Int) -> Int {
    override fun invoke(count: Int): Int {
        return count / 2
    }
}
