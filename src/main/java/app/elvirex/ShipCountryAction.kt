package app.elvirex

import android.content.Context
import androidx.compose.runtime.MutableState
import app.support.ActionIds
import app.support.AppConfig
import app.support.ExternalLinkOpener
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.text.isNullOrBlank as isNullOrBlankOrEmpty
import unnamed.ListHashUtil

/**
 * Opens the tracking link for the shipment, unless its destination country is excluded,
 * and then resets the visibility state.
 *
 * @property shipmentDetails ShipmentDetails related to the specified shipment.
 * @property trackingNumber Tracking number appended to the link.
 * @property coroutineScope CoroutineScope for handling the analytics click.
 * @property userDataPreference UserDataPreference passed to the analytics click.
 * @property context Context used to open the link.
 * @property state MutableState holding the visibility flag, set to false afterwards.
 *
 * @constructor Creates a ShipCountryAction instance with required parameters.
 */
class ShipCountryAction(
    private val shipmentDetails: ShipmentDetails?,
    private val trackingNumber: String,
    private val coroutineScope: CoroutineScope,
    private val userDataPreference: UserDataPreference,
    private val context: Context,
    private val state: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The link opens only when this check passes and the destination country code is not in
        // the excluded list; otherwise only the reset runs.
        if (!shipmentDetails?.shipToAddress?.countryCode.isNullOrBlankOrEmpty() &&
            !ActionIds.excludedCountryCodes.contains(shipmentDetails?.shipToAddress?.countryCode)
        ) {
            // Analytics is launched without waiting, so opening the link never depends on it
            // finishing.
            coroutineScope.launch {
                TrackPhotoClick(userDataPreference)
            }

            // The URL is the base, tracking path, locale path and tracking-number parameter joined
            // in that order, followed by the tracking number.
            ExternalLinkOpener.open(
                context,
                ListHashUtil.concatFiveStrings(
                    AppConfig.baseUrl,
                    AppConfig.trackingPath,
                    AppConfig.localePath,
                    AppConfig.trackingNumberParam,
                    trackingNumber
                )
            )
        }
        // The flag is cleared every time, whether or not the link was opened.
        state.value = false
    }
}
