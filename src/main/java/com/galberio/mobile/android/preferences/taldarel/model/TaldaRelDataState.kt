/*
 * Holds the TaldaRel choices, notice details, payment and enrollment fields as one immutable value
 * that can be put in a Parcel, so changes are made by copy.
 */
package com.galberio.mobile.android.preferences.taldarel.model

import android.os.Parcelable
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code; a new instance starts on AUTO_UPGRADE_UPS_GROUND with a
 * default DeliveryAddress, and its nullable Booleans stay null, apart from false, until set.
 */
@Parcelize
data class TaldaRelDataState (
    val selectedOption: TaldaRelType? = TaldaRelType.AUTO_UPGRADE_UPS_GROUND,
    val notifyMeTypeResourceCode: Int? = null,
    val notifyMeContent: String? = null,
    val isDefaultPaymentConfigured: Boolean? = null,
    val enrollmentNumber: String = "",
    val deliveryAddress: DeliveryAddress? = DeliveryAddress(),
    val defaultPaymentType: String = "",
    val isEditMode: Boolean = false,
    val notifyMeSelectedTypeCode: String? = null,
    val cardCtaText: String = "",
    val costCapEnabled: Boolean? = null,
    val cardSubHeaderText: String = ""
) : Parcelable
