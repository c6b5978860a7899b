/*
 * Converts a PackageAddress into the core AddressDetails model; the class name is fixed at
 * PackageAddressKt for Java callers.
 */
@file:JvmName("PackageAddressKt")

package com.galberio.mobile.android.ship.packagesTab.data.model

import app.support.AddressType2
import com.galberio.mobile.android.core.model.AddressDetails

/**
 * addressType and id are passed through unchanged, so id may be null, and nickName stays null if
 * it is null.
 */
fun PackageAddress.toAddressDetails(
    addressType: AddressType2, id: String?
): AddressDetails {
    // A null address property falls back to "", as phone and email do
    // too.
    return AddressDetails(
        id,
        null,
        null,
        addressLine1?.toString() ?: "",
        null,
        null,
        city?.toString() ?: "",
        stateProvince?.toString() ?: "",
        postalCode?.toString() ?: "",
        countryCode?.toString() ?: "",
        phone ?: "",
        email ?: "",
        addressType,
        nickName = nickName,
    )
}
