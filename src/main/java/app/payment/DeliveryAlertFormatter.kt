/*
 * Compose semantics block that turns the fixed text "Pickup Native UI" into an underscore-joined
 * tag and passes it with the receiver to helper calls. Both import aliases name the same object,
 * o1.E_2.
 */
package app.payment

import o1.E_2 as SemanticsHelper
import o1.E_2 as SemanticsHelper2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.AutomationStrings as ComposableScreens

class DeliveryAlertFormatter: (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(param: SemanticsPropertyReceiver) {
        // The tag comes from the shared joining helper, so it follows the same pattern as other
        // screens' tags.
        val pickupNativeLbl = ComposableScreens.joinWithUnderscore("Pickup Native UI")
        SemanticsHelper.i(pickupNativeLbl, param)
        SemanticsHelper2.d(param)
    }
}
