/*
 * Jackson model for live delivery progress: driver and destination coordinates, a tracking link, a
 * stop count and a milestone. The coordinates and the stop count arrive as strings, so callers
 * must parse them and handle both null and empty text.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The string fields default to empty text but stay nullable, so a JSON null can still reach them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FollowMyDelivery(
	@JsonProperty("progressStatus") val progressStatus: String? = "",
	@JsonProperty("driverCoordinatesLat") val driverCoordinatesLat: String? = "",
	@JsonProperty("driverCoordinatesLong") val driverCoordinatesLong: String? = "",
	@JsonProperty("destinationCoordinatesLat") val destinationCoordinatesLat: String? = "",
	@JsonProperty("destinationCoordinatesLong") val destinationCoordinatesLong: String? = "",
	@JsonProperty("followMyDeliveryURL") val followMyDeliveryURL: String? = "",
	@JsonProperty("stopCount") val stopCount: String? = "",
	@JsonProperty("milestone") val milestone: Milestone = Milestone()
)
