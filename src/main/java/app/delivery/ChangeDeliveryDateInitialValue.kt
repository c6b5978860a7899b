/*
 * Carries the values a change-delivery-date flow starts from. Every field defaults to an empty
 * string or list, so an empty constructor gives a usable value.
 */
package app.delivery

import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import com.galberio.mobile.android.tracking.trackingdetails.model.ScheduledDeliveryDate

/**
 * packageStatusCode and featureName are nullable yet default to empty strings, not null.
 * changeDeliveryType defaults to CONSIGNEE.
 */
data class ChangeDeliveryDateInitialValue(
    val estimatedDeliveryDate: String = "",
    val dateList: List<ScheduledDeliveryDate> = emptyList(),
    val requesterInfoName: String = "",
    val requesterInfoPhone: String = "",
    val requesterInfoExt: String = "",
    val requesterInfoEmail: String = "",
    val selectedDate: String = "",
    val trackingNumber: String = "",
    val originalDate: String = "",
    val interceptOption: String = "",
    val packageStatusCode: String? = "",
    val featureName: String? = "",
    val countryCode: String = "",
    val changeDeliveryType: ChangeDeliveryType = ChangeDeliveryType.CONSIGNEE,
    val totalCharge : String = ""
)
