/*
 * Holds everything the additional options UI reads. Plain fields change only through copy(). The
 * MutableState fields (totalPackageValue, bottomSheetType, uiState, packageIDValue) are Compose
 * state holders that can be written in place, and composables reading them are notified of the
 * change. copy() passes the same holders on, so a copy and its source share those values. The two
 * var flags can also change in place, but they are not snapshot state, so Compose does not see
 * those writes.
 */
package app.additionaloptions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.brilevik.OptionCallback
import app.screen.compose.DataState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import shipping.AdditionalOptionsModel

/**
 * packageIDError takes the same (Boolean, String) shape that showPackageIDError receives, and it
 * starts as (false, "").
 */
data class AdditionalOptionsUserState(
    val additionalOption: AdditionalOptionsModel = AdditionalOptionsModel(),
    val appliedOptions: AppliedOptions = AppliedOptions(),
    val isChecked: Boolean = false,
    val totalPackageValue: MutableState<String> = mutableStateOf(""),
    val bottomSheetType: MutableState<InfoSectionType?> = mutableStateOf(null),
    val selectedIndex: Int = 0,
    val shipperNumber: String = "",
    val uiState: MutableState<DataState> = mutableStateOf(
        DataState.INITIAL
    ),
    val isSelectedItem: (Int) -> Boolean = { false },
    val shipmentDetails: ShipmentPackageDetails = ShipmentPackageDetails(),
    val resultCallbackFlow: Flow<OptionCallback?> = flow { },
    val packageIDValue: MutableState<String> = mutableStateOf(""),
    var isUseThisNumberFlagCode: Boolean = false,
    var isCheckedScanBarCode: Boolean = false,
    val userDataPreference: UserDataPreference = UserDataPreference(),
    val isCarbonOffsetChecked: Boolean = false,
    val packageIDError: Pair<Boolean, String> = Pair(false, "")
) {
    /** Whether the option row at [index] is the selected one: [isSelectedItem] under the name the option screens use. */
    fun isOptionSelected(index: Int): Boolean = isSelectedItem(index)
}
