/*
 * Groups ship-to and ship-from contact and address details with the service, delivery date and
 * package details as plain strings, with no JSON or parcel mapping.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

/**
 * Every field defaults to an empty string; serviceName, serviceCode, packageName and
 * packageDimensions are the only ones that may also be null.
 */
data class ReviewAndPayModel (
    val shipToName: String = "",
    val shipToContactName: String = "",
    val shipToAddressLine1: String = "",
    val shipToAddressLine2: String = "",
    val shipToAddressLine3: String = "",
    val shipToCity: String = "",
    val shipToState: String = "",
    val shipToPostalCode: String = "",
    val shipToPhoneNumber: String = "",
    val shipFromName: String = "",
    val shipFromContactName: String = "",
    val shipFromAddressLine1: String = "",
    val shipFromAddressLine2: String = "",
    val shipFromAddressLine3: String = "",
    val shipFromCity: String = "",
    val shipFromState: String = "",
    val shipFromPostalCode: String = "",
    val shipFromPhoneNumber: String = "",
    val serviceName: String ?= "",
    val serviceCode: String ?= "",
    val deliveryDate: String = "",
    val packageName: String?= "",
    val packageDimensions: String?= "",
    val packageWeight : String  = ""
)
