/*
 * Carries the ship-to and ship-from address fields plus the service and delivery date as strings,
 * each defaulting to empty so a partly filled instance can be built; @Parcelize lets it travel in
 * Android bundles and intents.
 */
package app.shipping2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShipModel(

    val shipToName: String = "",
    val shipToAddressLine1: String = "",
    val shipToAddressLine2: String = "",
    val shipToAddressLine3: String = "",
    val shipToCity: String = "",
    val shipToState: String = "",
    val shipToPostalCode: String = "",

    val shipFromName: String = "",
    val shipFromAddressLine1: String = "",
    val shipFromAddressLine2: String = "",
    val shipFromAddressLine3: String = "",
    val shipFromCity: String = "",
    val shipFromState: String = "",
    val shipFromPostalCode: String = "",

    val serviceName: String = "",
    val serviceCode: String = "",
    val deliveryDate: String = "",

    ) : Parcelable
