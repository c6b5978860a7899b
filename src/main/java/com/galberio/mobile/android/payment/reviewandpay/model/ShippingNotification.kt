/*
 * Pairs a notification code with an optional Email object under capitalized JSON keys.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL, unlike the NON_EMPTY siblings, still writes an empty notificationCode; only null
 * fields are dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ShippingNotification(  @JsonProperty("NotificationCode") val notificationCode : String? = "",
                                  @JsonProperty("EMail")  val email: Email? = null )
