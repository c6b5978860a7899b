/*
 * Models one shipment's tracking details, as Jackson reads them from a JSON object keyed by the
 * capitalized names in each @JsonProperty annotation. Every scalar value is kept as a String,
 * including amounts, currency codes, weights, dates, times and indicator flags, so any numeric,
 * date or boolean meaning must be parsed by the code that reads it. Only three properties are
 * lists: the activity entries and the ship-from and ship-to address lines. Their elements are
 * declared nullable, so code that iterates them has to skip or handle null entries.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every constructor parameter has a default, so a JSON object that lacks a key leaves that
 * property as an empty string or an empty list. For example, the payload
 * {"TrackingNumber":"ABC123"} gives trackingNumber "ABC123", an empty activity list and "" for
 * every other String property. An empty string therefore looks the same whether the server sent ""
 * or left the key out. Because this is a data class, equals, hashCode and copy compare or carry
 * every property listed here, including the three lists.
 */
data class TrackDetailsResponse (

    @JsonProperty("Activity")
    val activity : List<Activity?> = emptyList(),

    @JsonProperty("AlternateTrackingNumber")
    val alternateTrackingNumber : String = "",

    @JsonProperty("BrandedServiceLevelCode")
    val brandedServiceLevelCode : String = "",

    @JsonProperty("BrandedServiceLevelDescription")
    val brandedServiceLevelDescription : String = "",

    @JsonProperty("CODAmount")
    val cODAmount : String = "",

    @JsonProperty("CODControlNumber")
    val cODControlNumber : String = "",

    @JsonProperty("CODCurrencyType")
    val cODCurrencyType : String = "",

    @JsonProperty("CODMethodDescription")
    val cODMethodDescription : String = "",

    @JsonProperty("CODMethodType")
    val cODMethodType : String = "",

    @JsonProperty("CODStatusCode")
    val cODStatusCode : String = "",

    @JsonProperty("CODStatusDescription")
    val cODStatusDescription : String = "",

    @JsonProperty("CurrentStatusCode")
    val currentStatusCode : String = "",

    @JsonProperty("CurrentStatusDescription")
    val currentStatusDescription : String = "",

    @JsonProperty("DCOtypeRequested")
    val dCOTypeRequested : String = "",

    @JsonProperty("DeclaredValueAmount")
    val declaredValueAmount : String = "",

    @JsonProperty("DeclaredValueCurrencyCode")
    val declaredValueCurrencyCode : String = "",

    @JsonProperty("DeclaredValueType")
    val declaredValueType : String = "",

    @JsonProperty("DeliveryDetailDate")
    val deliveryDetailDate : String = "",

    @JsonProperty("DeliveryDetailTime")
    val deliveryDetailTime : String = "",

    @JsonProperty("DeliveryDetailTypeCode")
    val deliveryDetailTypeCode : String = "",

    @JsonProperty("DeliveryDetailTypeDescription")
    val deliveryDetailTypeDescription : String = "",

    @JsonProperty("ICODAmountDue")
    val iCODAmountDue : String = "",

    @JsonProperty("ICODCurrencyCode")
    val iCODCurrencyCode : String = "",

    @JsonProperty("ICODPaymentStatus")
    val iCODPaymentStatus : String = "",

    @JsonProperty("IsEndOfDayCommitTime")
    val isEndOfDayCommitTime : String = "",

    @JsonProperty("LeaveAtLocation")
    val leaveAtLocation : String = "",

    @JsonProperty("LockerBarCodeImageType")
    val lockerBarCodeImageType : String = "",

    @JsonProperty("LockerBarCodeImageURL")
    val lockerBarCodeImageURL : String = "",

    @JsonProperty("PackageWeight")
    val packageWeight : String = "",

    @JsonProperty("PackageWeightUnits")
    val packageWeightUnits : String = "",

    @JsonProperty("PreauthorizedReturnEligibilityIndicator")
    val preauthorizedReturnEligibilityIndicator : String = "",

    @JsonProperty("PreauthorizedReturnExpirationDate")
    val preauthorizedReturnExpirationDate : String = "",

    @JsonProperty("PreauthorizedReturnOriginalTrackingNumber")
    val preauthorizedReturnOriginalTrackingNumber : String = "",

    @JsonProperty("PreauthorizedReturnRequestURL")
    val preauthorizedReturnRequestURL : String = "",

    @JsonProperty("PreauthorizedReturnTrackingNumber")
    val preauthorizedReturnTrackingNumber : String = "",

    @JsonProperty("ServiceLevelCode")
    val serviceLevelCode : String = "",

    @JsonProperty("ServiceLevelDescription")
    val serviceLevelDescription : String = "",

    @JsonProperty("ShipFromAddressLine")
    val shipFromAddressLine : List<AddressLine?> = emptyList(),

    @JsonProperty("ShipFromAttentionName")
    val shipFromAttentionName : String = "",

    @JsonProperty("ShipFromCity")
    val shipFromCity : String = "",

    @JsonProperty("ShipFromCompanyName")
    val shipFromCompanyName : String = "",

    @JsonProperty("ShipFromCountryCode")
    val shipFromCountryCode : String = "",

    @JsonProperty("ShipFromPhoneNumber")
    val shipFromPhoneNumber : String = "",

    @JsonProperty("ShipFromPostalCode")
    val shipFromPostalCode : String = "",

    @JsonProperty("ShipFromStateProvinceCode")
    val shipFromStateProvinceCode : String = "",

    @JsonProperty("ShipToAddressLine")
    val shipToAddressLine : List<AddressLine?> = emptyList(),

    @JsonProperty("ShipToAttentionName")
    val shipToAttentionName : String = "",

    @JsonProperty("ShipToCity")
    val shipToCity : String = "",

    @JsonProperty("ShipToCompanyName")
    val shipToCompanyName : String = "",

    @JsonProperty("ShipToCountryCode")
    val shipToCountryCode : String = "",

    @JsonProperty("ShipToPhoneNumber")
    val shipToPhoneNumber : String = "",

    @JsonProperty("ShipToPostalCode")
    val shipToPostalCode : String = "",

    @JsonProperty("ShipToStateProvinceCode")
    val shipToStateProvinceCode : String = "",

    @JsonProperty("SignedForByName")
    val signedForByName : String = "",

    @JsonProperty("TrackingNumber")
    val trackingNumber : String = "",

    @JsonProperty("UpgradeStatus")
    val upgradeStatus : String = ""
)
