/*
 * Wraps the subcategory lookup reply: a transaction id, the SubcategoryResponse holding the list,
 * and a ResponseX block.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both nested objects default to fresh instances, so a reply missing either block still gives
 * non-null properties.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubCategoriesApiResponse(
  @JsonProperty(value = "transId") val transId: String = "",
  @JsonProperty(value = "subcategoryResponse") val subcategoryResponse: SubcategoryResponse = SubcategoryResponse(),
  @JsonProperty(value = "response") val response: ResponseX = ResponseX()
)
