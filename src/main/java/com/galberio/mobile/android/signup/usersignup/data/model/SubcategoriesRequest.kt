/*
 * Request body that pairs the address-bearing SubCategory with a locale string for the subcategory
 * lookup.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because of NON_EMPTY, a locale left as "" is omitted from the JSON that is sent.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubcategoriesRequest(
  @JsonProperty(value = "subcategoryRequest") val subcategoryRequest: SubCategory = SubCategory(),
  @JsonProperty(value = "locale") val locale: String = ""
)
