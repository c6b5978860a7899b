/*
 * Holds the details of one tracked package as read from JSON, with each JSON key mapped to a
 * property through field-level annotations. Every property has a default, so a payload that lacks
 * a key still yields an instance with an empty string, false, an empty nested object or an empty
 * list in its place. Only `isHidden` and `nickNameUnknownUser` are mutable, and they carry no key
 * annotation, so their values can be changed after the object is built. `service` and
 * `isReturnService` are the only nullable properties and may be null if the JSON sends null.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.trackingdetails.model.NotificationInformation

/**
 * Unknown keys in incoming JSON are skipped rather than failing the read, so extra fields in a
 * response do not break parsing. When writing, NON_EMPTY leaves out null values, empty strings and
 * empty collections. For example, a default item whose trackingNumber is "" and whose
 * notifications list is empty is written without either key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class HomePageTrackItem(
    @field:JsonProperty("trackingNumber") val trackingNumber: String = "",
    @field:JsonProperty("milestoneDescription") val milestoneDescription: String = "",
    @field:JsonProperty("milestoneCode") val milestoneCode: String = "",
    @field:JsonProperty("currentStatusCode") val currentStatusCode: String = "",
    @field:JsonProperty("currentStatusDescription") val currentStatusDescription: String = "",
    @field:JsonProperty("shipToAddress") val shipToAddress: PackageAddress = PackageAddress(),
    @field:JsonProperty("lastActivityDateTime") val lastActivityDateTime: String = "",
    @field:JsonProperty("deliveryInstructionsOptions") val deliveryInstructionsOptions: DeliveryInstructionsOptions = DeliveryInstructionsOptions(),
    @field:JsonProperty("USPSTrackUrl") val USPSTrackUrl: String = "",
    @field:JsonProperty("criticalNotification") val criticalNotification: CriticalNotification = CriticalNotification(),
    @field:JsonProperty("dateValue") val dateValue: String = "",
    @field:JsonProperty("deliveryDateType") val deliveryDateType: String = "",
    @field:JsonProperty("deliveryLocation") val deliveryLocation: String = "",
    @field:JsonProperty("deliveryReceivedby") val deliveryReceivedBy: String = "",
    @field:JsonProperty("deliveryTimeType") val deliveryTimeType: String = "",
    @field:JsonProperty("displayDateValue") val displayDateValue: String = "",
    @field:JsonProperty("displayTimeValue") val displayTimeValue: String = "",
    @field:JsonProperty("notificationInformation") val notificationInformation: NotificationInformation = NotificationInformation(),
    @field:JsonProperty("subMilestone") val subMilestone: String = "",
    @field:JsonProperty("timeValue") val timeValue: String = "",
    @field:JsonProperty("endTimeValue") val endTimeValue: String = "",
    @field:JsonProperty("deliveryInstructionsAddEligible") val deliveryInstructionsAddEligible: Boolean = false,
    @field:JsonProperty("deliveryInstructionsChangeEligible") val deliveryInstructionsChangeEligible: Boolean = false,
    @field:JsonProperty("securityCodeEligible") val securityCodeEligible: Boolean = false,
    @field:JsonProperty("securityCodeExists") val securityCodeExists: Boolean = false,
    @field:JsonProperty("type") val type: String = "",
    @field:JsonProperty("service") val service: Service? = Service(),
    var isHidden: Boolean = false,
    var nickNameUnknownUser: String = "",
    @field:JsonProperty("nickname") val nickName: String = "",
    @field:JsonProperty("consolidatedDcoEligibility") val consolidatedDcoEligibility: Boolean = false,
    @field:JsonProperty("shipFromName") val shipFromName: String = "",
    @field:JsonProperty("notifications") val notifications: List<Notifications> = emptyList(),
    @field:JsonProperty("isReturnService") val isReturnService: Boolean? = false
)
