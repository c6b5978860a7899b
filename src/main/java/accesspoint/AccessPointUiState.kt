package accesspoint

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel

/**
 * What the access point's contact form shows: the location, the requester's name, e-mail, phone
 * and notes, the location chosen, the package and its delivery, the signed-in user's data and the
 * offers the requester accepted (the upgrade, the updates).
 */
class AccessPointUiState(
    var location: AccessPointLocationState,
    val name: MutableState<InputWrapper>,
    val email: MutableState<InputWrapper>,
    val phone: MutableState<InputWrapper>,
    val notes: MutableState<InputWrapper>,
    val locationState: MutableState<LocationModel?>,
    val trackingPackage: String,
    val userData: UserDataPreference,
    val upliftState: MutableState<Boolean>,
    val optInState: MutableState<Boolean>,
    val deliveryDate: String,
    val mailPiece: String,
    val publicLocationId: String,
    val accessPointFlag: String,
    val zipCode: String,
)
