/*
 * Bundles three one-argument callbacks chosen by kind. Kind 0 hands a semantics receiver to E_2.d,
 * and kind 1 makes a popUpTo inclusive. Any other value pops navigation back to the
 * pick-address-from-contact screen and passes a kind 1 instance as the pop block.
 */
package app.ui.delivery

import com.galberio.mobile.android.navigation.destination.Destination
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
class ContactAddressNavigationLambda(
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as SemanticsPropertyReceiver
                E_2.d(scope)
            }

            1 -> {
                val builder = p1 as PopUpToBuilder
                // An inclusive pop also removes the target destination itself from the back stack.
                builder.inclusive = true
            }

            else -> {
                val navigation = p1 as NavOptionsBuilder
                navigation.popUpTo(
                    Destination.PickAddressFromContactScreen(),
                    ContactAddressNavigationLambda(1),
                )
            }
        }
    }
}
