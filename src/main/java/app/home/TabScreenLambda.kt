/*
 * DeliveredTabLambda ignores its argument, records the delivered-tab screen as the tracked current
 * screen on each call and returns a new DeliveredTabDisposeResult; TabScreenLambda throws a
 * ClassCastException unless given a FocusState.
 */
package app.home

import androidx.compose.ui.focus.FocusState
import app.support.FieldKey
import app.shipping.ui.ShipToViewModel
import app.screens.ScreenNames
import app.tracking.ScreenTracking

class DeliveredTabLambda: (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        ScreenTracking.currentScreen = ScreenNames.of("Delivered Tab Screen")
        return DeliveredTabDisposeResult()
    }
}

class TabScreenLambda(shipToViewModel: ShipToViewModel): (Any?) -> Unit{

    override fun invoke(p1: Any?) {
        val focusState = p1 as FocusState
        val field = FieldKey.USER_NAME
        focusState.isFocused
    }
}
