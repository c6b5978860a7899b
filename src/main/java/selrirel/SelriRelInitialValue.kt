/*
 * Carries the values a location search starts from: search address, location types, request type,
 * preference type, availability flags, the selected preferred and secondary addresses, and a
 * string exposed as addressLabel. As a Parcelable, it can travel through a Bundle or Intent.
 */
package selrirel

import android.os.Parcelable
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationSearchAddress
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.PreferenceType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary constructor properties, so addressLabel is rebuilt from
 * dalleNorData after reading. Changing a var property alters equals and hashCode.
 */
@Parcelize
data class SelriRelInitialValue(
    val retailLocationSearchAddress: RetailLocationSearchAddress = RetailLocationSearchAddress(),
    val locationTypes: List<String> = listOf(),
    val requestType: String? = "",
    var preferenceType: PreferenceType = PreferenceType.DELIVER_ALL,
    var isDeliverAllAvailable: Boolean = false,
    var isNotIn1Available: Boolean = false,
    var dalleNorData: String = "",
    var selectedPreferredAddress: SelriRelAddress? = SelriRelAddress(),
    var selectedSecondaryAddress: SelriRelAddress? = SelriRelAddress()
): Parcelable {
    /** [dalleNorData] under the name that the location cards hand it on by. */
    val addressLabel: String get() = dalleNorData
}
