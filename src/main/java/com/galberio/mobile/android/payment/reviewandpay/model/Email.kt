/*
 * Groups the email fields: recipient addresses, an undeliverable-return address, sender address
 * and name, and a memo.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the other models here, NON_NULL drops only nulls. A null emailAddress list is omitted,
 * but empty strings in the other fields are still written out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Email(
    @JsonProperty(value = "EMailAddress") val emailAddress: List<String>? = null,
    @JsonProperty(value = "UndeliverableEMailAddress") val undeliverableEMailAddress: String? = "",
    @JsonProperty(value = "FromEMailAddress") val fromEMailAddress: String? = "",
    @JsonProperty(value = "FromName") val fromName: String? = "",
    @JsonProperty(value = "Memo") val memo: String? = ""
)
