/*
 * Holds a contact's name and phone as JSON fields; unknown keys are ignored when reading, and null
 * or empty values are left out when writing.
 */
package com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class ContactInformation(
  @field:JsonProperty("contactName")
  val contactName: String? = "",
  @field:JsonProperty("contactPhone")
  val contactPhone: String? = ""
)
