package app.payment

import app.semantics.SemanticsHelper
import app.semantics.SemanticsHelper2
import app.semantics.SemanticsScope
import app.support.ComposableScreens

class DeliveryAlertFormatter: (SemanticsScope) -> Unit {
    /**
     * Sets a formatted accessibility description and then marks the element, in the same order
     * SemanticsLabel uses for kind 0.
     */
    override fun invoke(param: SemanticsScope) {
        val pickupNativeLbl = ComposableScreens.formatLabel("Pickup Native UI")
        SemanticsHelper.setDescription(pickupNativeLbl, param)
        SemanticsHelper2.markElement(param)
    }
}
