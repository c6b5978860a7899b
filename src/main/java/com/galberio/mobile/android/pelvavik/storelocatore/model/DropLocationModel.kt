/*
 * Holds one drop-off location as a parcelable value, pairing its id with optional address, hours,
 * deadline, service and selection flags.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from these constructor properties; only locationId is
 * required, and the data-class equality also covers the var flags, so changing isSelected changes
 * equals and hashCode.
 */
@Parcelize
data class DropLocationModel(val locationId: String,
                             val addressKeyFormat: AddressKeyFormatModel? = AddressKeyFormatModel(),
                             var rawData: String? = "",
                             var isMyStore: Boolean? = false,
                             var isSelected: Boolean? = false,
                             var isMySavedLocation: Boolean? = false,
                             val operatingHourModel: OperatingHoursModel? = OperatingHoursModel(),
                             var dropOffDeadLineModel: DropOffDeadLineModel? = DropOffDeadLineModel(), // Drop off deadline
                             var availableService: String? = "",
                             var timeStamp: String? = " "): Parcelable
