/*
 * Renders the shipment form's action section with the stored host, scope and state, unless nothing
 * changed.
 */
package app.shipping

import androidx.compose.runtime.Composer
import app.additionaloptions.ShippingNotificationState
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
internal class ContentLambda2(
    private val host: NavHostController,
    private val scope: CoroutineScope,
    private val state: ShippingNotificationState,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The low bits equal 2 only when the caller reports no change: changed=2 skips, while 0 or
        // 3 renders.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ShipmentFormScreens.ActionSection(host, scope, state, composer, 0)
        }
    }
}
