/*
 * Holds the subcategories list carried inside SubCategoriesApiResponse.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The list defaults to empty, so a reply without the key gives no entries rather than null.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubcategoryResponse(
  @JsonProperty(value = "subcategories") val subcategories: List<Subcategories> = listOf()
)
