/*
 * Jackson-mapped model of one tab bucket, made of a key, an optional display title and its list of
 * groups.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are ignored on read, and NON_EMPTY leaves out null or empty values, such as
 * a blank key or an empty group list, on write.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ToMeTab(
    @field:JsonProperty("bucketKey") val bucketKey: String = "",
    @field:JsonProperty("displayBucketTitle") val displayBucketTitle: String? = "",
    @field:JsonProperty("bucketGroups") val bucketGroups: List<ToMeTabData> = emptyList()
)
