package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * From me tab UI model
 */

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class FromMeTab (
    @JsonProperty("bucketKey")
    val bucketKey: String = "",

    @JsonProperty("displayBucketTitle")
    val displayBucketTitle: String = "",

    @JsonProperty("bucketGroups")
    val bucketGroups: List<FromMeData> = emptyList()
)
