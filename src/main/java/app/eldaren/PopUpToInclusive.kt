/*
 * Pop-up-to block that also removes the target destination from the back stack.
 */
package app.eldaren

import androidx.navigation.PopUpToBuilder
internal class PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
