/*
 * Acts as a click handler that takes a Context: each call wraps the stored view model, address,
 * shipment number and user preference, plus that context, in a FoundationalSchedulePickupAction.
 */
package app.torrotor

import android.content.Context
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.label.ui.TorroTorCreatedPageUserEvents as LabelCreatedPageUserEvents

class FoundationalShipLauncher(
    val viewModel: LabelCreatedPageUserEvents,
    val addressDetails: AddressDetails?,
    val shipmentNumber: String,
    val userDataPreference: UserDataPreference,
) : Function1<Context, Unit> {
    override fun invoke(context: Context) {
        // The action is not run here; it is passed to checkTamperedBuild together with a Unit
        // argument.
        viewModel.checkTamperedBuild(
            Unit,
            FoundationalSchedulePickupAction(
                viewModel,
                context,
                addressDetails,
                shipmentNumber,
                userDataPreference,
            ),
        )
    }
}
