package addressform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galberio.mobile.android.address.model.DCOAddressInputErrors
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType

/**
 * The deliver-to-another-address form of one shipment: the new address as typed, the requester
 * who asks for the change, and the shipment and delivery it changes.
 */
class AddressForm {
    var fullName = ""
    var deliveryDate = ""
    var address = ""
    var line1 = ""
    var line2 = ""
    var line3 = ""
    var city = ""
    var state = ""
    var zip = ""
    var country = ""
    var requesterCountry = ""
    var requesterName = ""
    var requesterPhone = ""
    var requesterEmail = ""
    var locationName = ""
    var isAddressSelected = false
    var trackingNumber = ""
    var interceptOption = ""
    var changeDeliveryType = ChangeDeliveryType.CONSIGNEE
    var publicLocationId = ""
    var mailPieceId = ""
}

/** What the address form shows beside the typed fields: the lists offered, the choices and the check's results. */
class AddressFormFields(
    val states: MutableState<List<String>>,
    val countries: MutableState<List<String>>,
    val addressCountries: MutableState<List<String>>,
    val selectedState: MutableState<String>,
    val selectedCountry: MutableState<String>,
    val errorMessage: MutableState<String?>,
    val addressSuggestions: SnapshotStateList<AddressDetails>,
    val showAddressDialog: MutableState<Boolean>,
    val isAddressVerified: MutableState<Boolean>,
    val formErrors: MutableState<DCOAddressInputErrors?>,
    val isLoading: MutableState<Boolean>,
) {
    var form = AddressForm()
}

/** The form's actions: a field typed (its key and value), a country or state chosen, the address checked. */
class AddressFormActions(
    val fieldKeys: ArrayList<String>,
    val onAddressFieldChange: (String, String) -> Unit,
    val onCountrySelected: (String) -> Unit,
    val onStateSelected: (String) -> Unit,
    val verifyAddress: () -> Unit,
    val addressSuggestions: SnapshotStateList<AddressDetails>,
)
