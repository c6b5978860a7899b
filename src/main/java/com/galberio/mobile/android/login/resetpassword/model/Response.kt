/*
 * Nested status block of ForgotPasswordResponse, a transaction id plus a list of Errors, each left
 * out of written JSON while empty.
 */
package com.galberio.mobile.android.login.resetpassword.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Response(
    @JsonProperty("transId")
    val transId: String = "",

    @JsonProperty("errors")
    val errors: List<Errors> = listOf()

)
