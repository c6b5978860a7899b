package app.address8

import androidx.navigation.PopUpToBuilder as q0_2
/**
 * Sets the pop-up-to option to inclusive, so the target destination is also popped.
 */
internal class PopUpToInclusiveBuilder : (q0_2) -> Unit {
    override fun invoke(popUpToBuilder: q0_2) {
        popUpToBuilder.inclusive = true
    }
}
