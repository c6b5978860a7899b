/*
 * Holds one tracking-details reply as an immutable value that Jackson fills from JSON and that
 * callers then read field by field. Each property is bound through the @field:JsonProperty name on
 * its backing field, so the JSON key, not the Kotlin name, sets the wire format; some differ, such
 * as CODStatusDescription feeding CODStatusCodeDescription and DCOtypeRequested feeding
 * DCOTypRequested. Nested values (activities, intercept charges, delivery date details,
 * notification data, access point data, MyChoice data) are separate model types read in the same
 * pass. Every parameter defaults to an empty string, empty list, false or a default-built nested
 * object.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.home.model.CriticalNotification
import com.galberio.mobile.android.tracking.trackingdetails.model.trackingmilestonebarmodel.DeliveryDateTimeDetails

/**
 * ignoreUnknown lets the response gain keys without breaking parsing, and those keys are dropped.
 * NON_EMPTY applies only when this object is written as JSON: a property holding an empty string
 * or empty list is left out, so a written-then-read copy gets that value back from its default
 * rather than from the JSON. Because every constructor parameter has a default, Kotlin also emits
 * a no-argument constructor, so a key absent from the input leaves the default in place. Renaming
 * a JsonProperty value changes which key is read, while renaming only the Kotlin property does
 * not.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Track30DetailsResponse(

    @field:JsonProperty("Activity")
    val Activity: List<Activity> = emptyList(),

    @field:JsonProperty("AlternateTrackingNumber")
    val alternateTrackingNumber: String = "",

    @field:JsonProperty("BrandedServiceLevelCode")
    val brandedServiceLevelCode: String = "",

    @field:JsonProperty("BrandedServiceLevelDescription")
    val brandedServiceLevelDescription: String = "",

    @field:JsonProperty("CODAmount")
    val CODAmount: String = "",

    @field:JsonProperty("CODControlNumber")
    val CODControlNumber: String = "",

    @field:JsonProperty("CODCurrencyType")
    val CODCurrencyType: String = "",

    @field:JsonProperty("CODMethodDescription")
    val CODMethodDescription: String = "",

    @field:JsonProperty("CODMethodType")
    val CODMethodType: String = "",

    @field:JsonProperty("CODStatusCode")
    val CODStatusCode: String = "",

    @field:JsonProperty("CODStatusDescription")
    val CODStatusCodeDescription: String = "",

    @field:JsonProperty("CriticalNotification")
    val criticalNotification: CriticalNotification = CriticalNotification(),

    @field:JsonProperty("CurrentStatusCode")
    val CurrentStatusCode: String = "",

    @field:JsonProperty("CurrentStatusDescription")
    val CurrentStatusDescription: String = "",

    @field:JsonProperty("DCOtypeRequested")
    val DCOTypRequested: String = "",

    @field:JsonProperty("DeclaredValueAmount")
    val declaredValueAmount: String = "",

    @field:JsonProperty("DeclaredValueCurrencyCode")
    val declaredValueCurrencyCode: String = "",

    @field:JsonProperty("DeclaredValueType")
    val declaredValueType: String = "",

    @field:JsonProperty("DeliveryDateAndTime")
    val deliveryDateAndTime: String = "",

    @field:JsonProperty("DeliveryDateMessage")
    val deliveryDateMessage: DeliveryDateForm = DeliveryDateForm(),

    @field:JsonProperty("DeliveryDateTimeDetails")
    val deliveryDateTimeDetails: DeliveryDateTimeDetails = DeliveryDateTimeDetails(),

    @field:JsonProperty("DeliveryDetailDate")
    val deliveryDetailDate: String = "",

    @field:JsonProperty("InterceptChargeDetail")
    val interceptChargeDetail: List<InterceptChargeDetail> = emptyList(),

    @field:JsonProperty("DeliveryDetailTime")
    val deliveryDetailTime: String = "",

    @field:JsonProperty("DeliveryDetailTypeCode")
    val deliveryDetailTypeCode: String = "",

    @field:JsonProperty("DeliveryDetailTypeDescription")
    val deliveryDetailTypeDescription: String = "",

    @field:JsonProperty("ICODAmountDue")
    val ICODAmountDue: String = "",

    @field:JsonProperty("ICODPaymentStatus")
    val ICODPaymentStatus: String = "",

    @field:JsonProperty("IsEndOfDayCommitTime")
    val isEndOfDayCommitTime: Boolean = false,

    @field:JsonProperty("LeaveAtLocation")
    val leaveAtLocation: String = "",

    @field:JsonProperty("LockerBarCodeImageType")
    val lockerBarCodeImageType: String = "",

    @field:JsonProperty("LockerBarCodeImageURL")
    val lockerBarCodeImageURL: String = "",

    @field:JsonProperty("MyChoiceDetailsResponse")
    val MyChoiceDetailsResponse: MyChoiceDetailsResponse = MyChoiceDetailsResponse(),

    @field:JsonProperty("Nickname")
    val nickname: String = "",

    @field:JsonProperty("NotificationInformation")
    val notificationInformation: NotificationInformation = NotificationInformation(),

    @field:JsonProperty("PackageWeight")
    val packageWeight: String = "",

    @field:JsonProperty("PackageWeightUnits")
    val packageWeightUnits: String = "",

    @field:JsonProperty("PreauthorizedReturnEligibilityIndicator")
    val preauthorizedReturnEligibilityIndicator: String = "",

    @field:JsonProperty("PreauthorizedReturnExpirationDate")
    val preauthorizedReturnExpirationDate: String = "",

    @field:JsonProperty("PreauthorizedReturnOriginalTrackingNumber")
    val preauthorizedReturnOriginalTrackingNumber: String = "",

    @field:JsonProperty("PreauthorizedReturnRequestURL")
    val preauthorizedReturnRequestURL: String = "",

    @field:JsonProperty("PreauthorizedReturnTrackingNumber")
    val preauthorizedReturnTrackingNumber: String = "",

    @field:JsonProperty("ServiceLevelCode")
    val serviceLevelCode: String = "",

    @field:JsonProperty("ServiceLevelDescription")
    val serviceLevelDescription: String = "",

    @field:JsonProperty("ShipFromAddressLine")
    val shipFromAddressLine: String = "",

    @field:JsonProperty("ShipFromAttentionName")
    val shipFromAttentionName: String = "",

    @field:JsonProperty("ShipFromCity")
    val shipFromCity: String = "",

    @field:JsonProperty("ShipFromCompanyName")
    val shipFromCompanyName: String = "",

    @field:JsonProperty("ShipFromCountryCode")
    val shipFromCountryCode: String = "",

    @field:JsonProperty("ShipFromPhoneNumber")
    val shipFromPhoneNumber: String = "",

    @field:JsonProperty("ShipFromPostalCode")
    val shipFromPostalCode: String = "",

    @field:JsonProperty("ShipFromStateProvinceCode")
    val shipFromStateProvinceCode: String = "",

    @field:JsonProperty("ShipFromWholeAddress")
    val shipFromWholeAddress: String = "",

    @field:JsonProperty("ShipToAddressLine")
    val shipToAddressLine: String = "",

    @field:JsonProperty("ShipToAttentionName")
    val shipToAttentionName: String = "",

    @field:JsonProperty("ShipToCity")
    val shipToCity: String = "",

    @field:JsonProperty("ShipToCompanyName")
    val shipToCompanyName: String = "",

    @field:JsonProperty("ShipToCountryCode")
    val shipToCountryCode: String = "",

    @field:JsonProperty("ShipToPhoneNumber")
    val shipToPhoneNumber: String = "",

    @field:JsonProperty("ShipToPostalCode")
    val shipToPostalCode: String = "",

    @field:JsonProperty("ShipToStateProvinceCode")
    val shipToStateProvinceCode: String = "",

    @field:JsonProperty("ShipToWholeAddress")
    val shipToWholeAddress: String = "",

    @field:JsonProperty("SignedForByName")
    val signedForByName: String = "",

    @field:JsonProperty("TrackingNumber")
    val trackingNumber: String = "",

    @field:JsonProperty("UpgradeStatus")
    val upgradeStatus: String = "",

    @field:JsonProperty("AccessPointInfo")
    val accessPointInfo: AccessPointInfo = AccessPointInfo(),

    @field:JsonProperty("PostalServiceTrackingNumber")
    val postalServiceTrackingNumber: String = "",

    @field:JsonProperty("ReferenceNumber")
    val referenceNumber: String = "",

    @field:JsonProperty("DirectToRetail")
    val directToRetail: String = "",

    @field:JsonProperty("DirectDeliveryOnly")
    val directDeliveryOnly: String = "",

    @field:JsonProperty("InquiryNumberValue")
    val inquiryNumberValue: String = "",

    @field:JsonProperty("IsPackageDeliveredToUSPS")
    val isPackageDeliveredToUSPS: Boolean = false
)
