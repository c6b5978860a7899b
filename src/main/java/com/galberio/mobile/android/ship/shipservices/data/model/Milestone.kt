/*
 * Describes one tracking milestone with its state, category, code and a nested SubMilestone. None
 * of its properties has a default, so code that builds one must supply every argument.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Milestone(
    val state: String,
    val current: Boolean,
    val category: String,
    val description: String,
    val code: String,
    val linkedActivity: String,
    val subMilestone: SubMilestone
)
