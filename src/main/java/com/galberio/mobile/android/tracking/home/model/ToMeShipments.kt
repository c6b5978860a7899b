/*
 * Holds the fields of one shipment entry as read from and written to JSON by Jackson, including
 * nested critical-notification, notification-information and notification objects. Every property
 * has a default: blank strings, false, an empty list or a freshly built nested object. A JSON body
 * that leaves out a key therefore still yields a usable instance rather than null for that field.
 * All properties are read-only except isHidden and nickNameUnknownUser, which are vars that
 * callers can change after the object is built.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.trackingdetails.model.NotificationInformation

/**
 * Unknown JSON keys are skipped rather than failing the parse. When the object is written back
 * out, NON_EMPTY drops null values, blank strings and the empty notifications list.
 * isReturnService is the only nullable property: it defaults to false, but an explicit JSON null
 * still sets it to null, so readers must handle that case.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ToMeShipments(
    @JsonProperty("trackingNumber") val trackingNumber: String = "",
    @JsonProperty("milestoneDescription") val milestoneDescription: String = "",
    @JsonProperty("milestoneCode") val milestoneCode: String = "",
    @JsonProperty("criticalNotification") val criticalNotification: CriticalNotification = CriticalNotification(),
    @JsonProperty("currentStatusCode") val currentStatusCode: String = "",
    @JsonProperty("currentStatusDescription") val currentStatusDescription: String = "",
    @JsonProperty("deliveryDateType") val deliveryDateType: String = "",
    @JsonProperty("dateValue") val dateValue: String = "",
    @JsonProperty("displayDateValue") val displayDateValue: String = "",
    @JsonProperty("deliveryTimeType") val deliveryTimeType: String = "",
    @JsonProperty("notificationInformation") val notificationInformation: NotificationInformation = NotificationInformation(),
    @JsonProperty("startTimeValue") val startTimeValue: String = "",
    @JsonProperty("endTimeValue") val endTimeValue: String = "",
    @JsonProperty("displayTimeValue") val displayTimeValue: String = "",
    @JsonProperty("lastActivityDateTime") val lastActivityDateTime: String = "",
    @JsonProperty("deliveryLocation") val deliveryLocation: String = "",
    @JsonProperty("trackingNumberDescription") val trackingNumberDescription: String = "",
    @JsonProperty("nickname") val nickname: String = "",
    @JsonProperty("fmdUrl") val fmdUrl: String = "",
    @JsonProperty("shipFromName") val shipFromName: String = "",
    @JsonProperty("deliveryInstructionsAddEligible") val deliveryInstructionsAddEligible: Boolean = false,
    @JsonProperty("deliveryInstructionsChangeEligible") val deliveryInstructionsChangeEligible: Boolean = false,
    @JsonProperty("securityCodeEligible") val securityCodeEligible: Boolean = false,
    @JsonProperty("securityCodeExists") val securityCodeExists: Boolean = false,
    @JsonProperty("shipmentReleaseAuthorized") val shipmentReleaseAuthorized: Boolean = false,
    @JsonProperty("type") val type: String = "",
    var isHidden: Boolean = false,
    var nickNameUnknownUser: String = "",
    @JsonProperty("consolidatedDcoEligibility") val consolidatedDcoEligibility: Boolean = false,
    @JsonProperty("notifications") val notifications: List<Notifications> = listOf(),
    @JsonProperty("serviceLevelCode") val serviceLevelCode: String = "",
    @JsonProperty("isReturnService") val isReturnService: Boolean? = false
)
