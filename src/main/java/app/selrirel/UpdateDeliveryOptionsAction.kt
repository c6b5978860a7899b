/*
 * Builds an update-delivery-options request from the home state and launches it in the view
 * model's scope. It reads the local IPv4 address and a payload built from the current session
 * value. It maps the preference type to a delivery options code and fills the enrollment details,
 * either blank for a removal or with the chosen location ids. The request and locale go to
 * UpdateDeliveryOptionsRoutine, which runs asynchronously, so invoke returns before it finishes.
 */
package app.selrirel

import selrirel.form.SelriRelHomeState
import selrirel.presentation.SelriRelViewModel
import selrirel.presentation.UpdateDeliveryOptionsRoutine
import androidx.lifecycle.viewModelScope
import app.shipping.label.buildPayloadJson
import app.support.NetworkAddressUtils
import app.support.AppSessionHolder as SessionHolder
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.PreferenceType
import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.PackageDeliveryOptions
import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.UpdateDeliveryOptionsRequest
import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.UpdateEnrollmentInformation
import kotlinx.coroutines.launch

class UpdateDeliveryOptionsAction(
    private val viewModel: SelriRelViewModel
) : (SelriRelHomeState, String) -> Unit {

    override fun invoke(
        selriRelHomeState: SelriRelHomeState,
        locale: String
    ) {

        // Read on every call, so each request carries the address current at the time of the
        // update.
        val ipAddress = NetworkAddressUtils.getLocalIpv4Address()

        // Session value is fetched from the shared holder at call time, so the payload reflects
        // whatever session is active then.
        val payloadValue = buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.emptyString)

        // Add the necessary values for the request
        val deliveryOptions = when (selriRelHomeState.preferenceType) {
            // Only DELIVER_ALL yields "01"; every other preference type maps to "02".
            PreferenceType.DELIVER_ALL -> "01"
            else -> "02"
        }

        // isRemoving is checked first, so a removal sends all seven option fields blank even when
        // locations are set. Otherwise a missing preferred or secondary address passes a null id
        // through the safe call. Both branches use the same enrollment number.
        val enrollmentInformation = when {
            // Removal sends blank delivery options
            selriRelHomeState.isRemoving ->
                UpdateEnrollmentInformation(
                    viewModel.getEnrollmentNumber(),
                    PackageDeliveryOptions(
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                )
            else ->
                UpdateEnrollmentInformation(
                    viewModel.getEnrollmentNumber(),
                    PackageDeliveryOptions(
                        "",
                        selriRelHomeState.preferredLocationAddress?.locationId,
                        selriRelHomeState.secondaryLocationAddress?.locationId,
                        "",
                        deliveryOptions,
                        "",
                        ""
                    )
                )
        }

        // The final argument is passed as the string "true", not as a Boolean.
        val updateDeliveryRequest =
            UpdateDeliveryOptionsRequest(
                enrollmentInformation,
                payloadValue,
                ipAddress,
                "true"
            )

        // Runs in viewModelScope, so the update is cancelled if the view model is cleared.
        viewModel.viewModelScope.launch {
            UpdateDeliveryOptionsRoutine(
                viewModel,
                updateDeliveryRequest,
                locale
            ).run()
        }
    }
}
