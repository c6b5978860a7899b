/*
 * Describes one subcategory entry in the list held by SubcategoryResponse.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Start and end dates stay as raw strings with no parsing here. authenticationRequired is an Int
 * rather than a boolean, and it holds -1 when the key is missing.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Subcategories(
  @JsonProperty(value = "subcategoryType") val subcategoryType: String = "",
  @JsonProperty(value = "effectiveStartDate") val effectiveStartDate: String = "",
  @JsonProperty(value = "effectiveEndDate") val effectiveEndDate: String = "",
  @JsonProperty(value = "authenticationRequired") val authenticationRequired: kotlin.Int = -1,
)
