/*
 * Marks popUpTo as inclusive, so the target destination is popped as well.
 */
package app.address8

import androidx.navigation.PopUpToBuilder
internal class PopUpToInclusiveBuilder : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
