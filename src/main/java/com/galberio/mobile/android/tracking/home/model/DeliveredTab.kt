/*
 * Maps one delivered bucket from JSON: its key, display title and list of dated groups.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, and empty strings or lists are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveredTab(
    @field:JsonProperty("bucketKey") val bucketKey: String = "",
    @field:JsonProperty("displayBucketTitle") val displayBucketTitle: String = "",
    @field:JsonProperty("bucketGroups") val bucketGroups: List<DeliveredTabData> = emptyList()
)
