/*
 * Gathers the sections of one tracking details JSON payload into a single Jackson-bound object.
 * Every property is nullable, and all but followMyDelivery default to a fresh empty instance or
 * empty list. A key that is absent from the JSON therefore yields an empty section rather than
 * null, while an explicit JSON null still gives null, so readers must handle both.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read; on write, NON_EMPTY omits null properties and empty lists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackingDetailsModel(
    @field:JsonProperty("trackHistoryResponse") val trackHistoryResponse: TrackingHistoryResponse? = TrackingHistoryResponse(),
    @field:JsonProperty("notifications") val notifications: List<Notifications>? = listOf<Notifications>(),
    @field:JsonProperty("shipmentDetails") val shipmentDetails: ShipmentDetails? = ShipmentDetails(),
    @field:JsonProperty("milestone") val milestone: Milestone? = Milestone(),
    @field:JsonProperty("enrollmentOptions") val enrollmentOptions: EnrollmentOptions? = EnrollmentOptions(),
    @field:JsonProperty("shipmentDeliveryInstructions") val shipmentDeliveryInstructions: ShipmentDeliveryInstructions? = ShipmentDeliveryInstructions(),
    @field:JsonProperty("welviNixOptions") val welviNixOptions: WelviNixOptions? = WelviNixOptions(),
    @field:JsonProperty("dateOptionsFD") val dateOptionsFD: List<ScheduledDeliveryDate>? = listOf<ScheduledDeliveryDate>(),
    @field:JsonProperty("accessPointInfo") val accessPointInfo: AccessPointInfo? = AccessPointInfo(),
    @field:JsonProperty("activity") val activity: List<Activity>? = listOf<Activity>(),
    @field:JsonProperty("fmd") val followMyDelivery: FollowMyDelivery? = null,
    @field:JsonProperty("response") val response: TrackingResponse? = TrackingResponse(),
    @field:JsonProperty("claimFields") val claimFields: ClaimFields? = ClaimFields()
)
