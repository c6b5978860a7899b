package selrirel.form

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

/**
 * Both location ids default to empty strings but may also be null, so callers must handle both.
 */
data class SelriRelHomeInitialValue(
    val preferredLocationId: String? = "",
    val secondaryLocationId: String? = "",
    var isADLSaved: Boolean = false,
    val isNotIn1Enabled: Boolean = false,
    val isDeliverAllEnabled: Boolean = false,
    val enrollmentAddress: DeliveryAddress = DeliveryAddress()
)
