/*
 * Acts as a click handler that takes a Context: it bundles that context with the stored shipment
 * data into a SchedulePickupAction and passes it to checkTamperedBuild with a Unit argument.
 */
package app.torrotor

import android.content.Context
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.label.ui.TorroTorCreatedPageUserEvents as LabelCreatedPageUserEvents

class SchedulePickupLauncher(
    val viewModel: LabelCreatedPageUserEvents,
    val addressDetails: AddressDetails?,
    val shipmentNumber: String,
    val userDataPreference: UserDataPreference,
) : Function1<Context, Unit> {
    override fun invoke(context: Context) {
        viewModel.checkTamperedBuild(
            Unit,
            SchedulePickupAction(
                viewModel,
                context,
                addressDetails,
                shipmentNumber,
                userDataPreference,
            ),
        )
    }
}
