/*
 * Holds the list of store activities read from JSON; if "storeActivities" is missing, the list
 * stays empty, not null.
 */
package com.galberio.mobile.android.pelvavik.instoreactivity.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.ArrayList

/**
 * Unknown keys are skipped on read, and an empty list is left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class PelvaVikTransactionResponse(
    @JsonProperty("storeActivities")
    var storeActivities: ArrayList<StoreActivity> = ArrayList()

)
