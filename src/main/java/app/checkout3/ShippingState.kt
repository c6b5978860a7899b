/*
 * DataStateHolder subclass holding a mutable ChangeDeliveryPayload, which starts constructed with
 * 0.
 */
package app.checkout3

import app.checkout.responses.ChangeDeliveryPayload
import app.screen.compose.DataStateHolder as BaseState
class ShippingState(
    var state: ChangeDeliveryPayload = ChangeDeliveryPayload(0)
): BaseState()
