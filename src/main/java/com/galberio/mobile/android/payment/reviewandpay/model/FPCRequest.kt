/*
 * Holds the fields of a payment request as nullable strings plus one Boolean, and Jackson maps
 * each field to the JSON key in its @JsonProperty annotation. Most keys match the Kotlin names,
 * but myUpsId maps to "myUPSID" and email, phoneNumber and phone map to capitalised keys, so the
 * JSON names must not be changed to match the properties. Because of NON_EMPTY, Jackson leaves out
 * every string field that is null or still holds its "" default, so only fields that were set
 * reach the payload. When reading JSON, unknown keys are ignored instead of failing.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Maps the request data for making a payment.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FPCRequest(

    @JsonProperty("requestType")
    val requestType: String? = "",

    @JsonProperty("iobb")
    val iobb: String? = "",

    @JsonProperty("ipAddress")
    val ipAddress: String? = "",

    @JsonProperty("shipmentCount")
    val shipmentCount: String? = "",

    @JsonProperty("ccCountryCode")
    val ccCountryCode: String? = "",

    @JsonProperty("countryCode")
    val countryCode: String? = "",

    @JsonProperty("upsAccountNumber")
    val upsAccountNumber: String? = "",

    @JsonProperty("upsAccountPostalCode")
    val upsAccountPostalCode: String? = "",

    @JsonProperty("ccLast4")
    val ccLast4: String? = "",

    @JsonProperty("ccCity")
    val ccCity: String? = "",

    @JsonProperty("ccState")
    val ccState: String? = "",

    @JsonProperty("ccPostalCode")
    val ccPostalCode: String? = "",

    @JsonProperty("ccType")
    val ccType: String? = "",

    @JsonProperty("ccExpiration")
    val ccExpiration: String? = "",

    @JsonProperty("numPackages")
    val numPackages: String? = "",

    @JsonProperty("accountNumber")
    val accountNumber: String? = "",

    @JsonProperty("myUPSID")
    val myUpsId: String? = "",

    @JsonProperty("myUPSIdTimeStamp")
    val myUPSIdTimeStamp: String? = "",

    @JsonProperty("timeStamp")
    val timeStamp: String? = "",

    @JsonProperty("platformType")
    val platformType: String? = "",

    @JsonProperty("uuid")
    val uuid: String? = "",

    @JsonProperty("serviceLevelCode")
    val serviceLevelCode: String? = "",

    @JsonProperty("Email")
    val email: String? = "",

    @JsonProperty("PhoneNumber")
    val phoneNumber: String? = "",

    @JsonProperty("Phone")
    val phone: String? = "",

    @JsonProperty("localeCountry")
    val localeCountry: String? = "",

    @JsonProperty("originCity")
    val originCity: String? = "",

    @JsonProperty("originState")
    val originState: String? = "",

    @JsonProperty("originPostalCode")
    val originPostalCode: String? = "",

    @JsonProperty("originCountry")
    val originCountry: String? = "",

    @JsonProperty("destinationCountry")
    val destinationCountry: String? = "",

    @JsonProperty("ccToken")
    val ccToken: String? = "",

    @JsonProperty("paymentMediaTypeCode")
    val paymentMediaTypeCode: String? = "",

    @JsonProperty("paymentCardType")
    val paymentCardType: String? = "",

    @JsonProperty("accountTypeCode")
    val accountTypeCode: String? = "",

    @JsonProperty("maybeResponse")
    val maybeResponse: Boolean? = false,

    @JsonProperty("labelCount")
    val labelCount: String? = ""

) {
    // Replaces the toString that Kotlin generates for a data class, so a property added to the
    // constructor only shows up here if this template is edited as well. It lists all 37
    // properties in constructor order under their Kotlin names, not their JSON keys, and it does
    // not apply the NON_EMPTY filtering used for serialization.
    override fun toString(): String {
        // For example, FPCRequest(requestType = "a") prints "requestType=a, iobb=, ...", and ends
        // with "maybeResponse=false, labelCount=)". A null string prints as "null", while an empty
        // string leaves nothing after the "=".
        return "FPCRequest(requestType=$requestType, iobb=$iobb, ipAddress=$ipAddress, shipmentCount=$shipmentCount, ccCountryCode=$ccCountryCode, countryCode=$countryCode, upsAccountNumber=$upsAccountNumber, upsAccountPostalCode=$upsAccountPostalCode, ccLast4=$ccLast4, ccCity=$ccCity, ccState=$ccState, ccPostalCode=$ccPostalCode, ccType=$ccType, ccExpiration=$ccExpiration, numPackages=$numPackages, accountNumber=$accountNumber, myUpsId=$myUpsId, myUPSIdTimeStamp=$myUPSIdTimeStamp, timeStamp=$timeStamp, platformType=$platformType, uuid=$uuid, serviceLevelCode=$serviceLevelCode, email=$email, phoneNumber=$phoneNumber, phone=$phone, localeCountry=$localeCountry, originCity=$originCity, originState=$originState, originPostalCode=$originPostalCode, originCountry=$originCountry, destinationCountry=$destinationCountry, ccToken=$ccToken, paymentMediaTypeCode=$paymentMediaTypeCode, paymentCardType=$paymentCardType, accountTypeCode=$accountTypeCode, maybeResponse=$maybeResponse, labelCount=$labelCount)"
    }
}
