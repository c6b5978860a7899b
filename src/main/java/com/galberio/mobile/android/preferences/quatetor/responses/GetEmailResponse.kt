/*
 * Carries the email, UUID and user id returned by an email lookup; each one is an empty string
 * when its key is absent.
 */
package com.galberio.mobile.android.preferences.quatetor.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The uuid property is read from the upper-case JSON key "UUID".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetEmailResponse(@field:JsonProperty("email") val email: String? = "",
                            @field:JsonProperty("UUID") val uuid: String? = "",
                            @field:JsonProperty("userId") val userId: String? = "")
