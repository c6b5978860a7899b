/*
 * Shows a LoadingDialog with a remembered ShipPromotionalRouteProvider message only when the
 * change-delivery type is SHIPPER, and composes nothing otherwise.
 */
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.LoadingDialog
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType

internal class ShipperOnlyContent(
    private val state: WelviNixCheckoutUserState,
) {
    @Composable
    operator fun invoke() {
        if (state.data.changeDeliveryType == ChangeDeliveryType.SHIPPER) {
            LoadingDialog(
                message = remember { ShipPromotionalRouteProvider(0) }
            )
        }
    }
}
