package enrollment

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.startup.datamodel.DeliveryAddress as EnrollmentDeliveryAddress

/**
 * The preferences' delivery address as a stored enrollment keeps it, each missing part empty (as
 * the preferences view model copies it onto its enrollments).
 */
fun DeliveryAddress.toDeliveryAddress(): EnrollmentDeliveryAddress = EnrollmentDeliveryAddress(
    addressLine1.orEmpty(),
    addressLine2.orEmpty(),
    addressLine3.orEmpty(),
    city.orEmpty(),
    state.orEmpty(),
    postalCode.orEmpty(),
    country.orEmpty()
)
