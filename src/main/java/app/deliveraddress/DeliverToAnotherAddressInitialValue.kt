/*
 * Carries the values of a deliver-to-another-address form as one data class: recipient and address
 * fields, requester contact details, screen flags and the package's tracking context. Every
 * parameter has a default, so a no-argument instance gives an all-empty form with the manual
 * address section hidden.
 */
package app.deliveraddress

import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType

/**
 * Most fields are var and change in place, but requesterPhoneExt, navigateToCheckoutScreen and
 * shouldShowAlertDialog are val, so a new value for them needs copy(). packageStatusCode is the
 * only nullable field, yet it defaults to an empty string, and changeDeliveryType defaults to
 * CONSIGNEE. The generated equals compares every field, including the mutable ones.
 */
data class DeliverToAnotherAddressInitialValue(var fullName: String = "",
                                               var companyName: String = "",
                                               var requesterAddress: String = "",
                                               var address: String = "",
                                               var line1: String = "",
                                               var line2: String = "",
                                               var line3: String = "",
                                               var city: String = "",
                                               var state: String = "",
                                               var zip: String = "",
                                               var country: String = "",
                                               var requesterCountry: String = "",
                                               var requesterName: String = "",
                                               var requesterPhone: String = "",
                                               val requesterPhoneExt: String = "",
                                               var requesterEmail: String = "",
                                               var isManualAddressSectionVisible: Boolean = false,
                                               val navigateToCheckoutScreen: Boolean = false,
                                               val shouldShowAlertDialog: Boolean = false,
                                               var trackingNumber: String = "",
                                               var interceptOption: String = "",
                                               var featureName: String ="",
                                               var packageStatusCode: String? = "",
                                               var changeDeliveryType: ChangeDeliveryType = ChangeDeliveryType.CONSIGNEE)
