/*
 * Carries only an Address and is sent as the subcategoryRequest field of SubcategoriesRequest. The
 * Address() default keeps the property non-null.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubCategory(
  @JsonProperty(value = "address") val address: Address = Address(),
)
