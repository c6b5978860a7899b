/*
 * Holds the fields of an upgrade-service submission, each mapped to a JSON key by Jackson
 * annotations. The var fields can be filled after construction, while paymentContainer,
 * trackingNumberInitiated and source are fixed once built.
 */
package com.galberio.mobile.android.tracking.upgradetoupsground.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.checkout.data.model.PaymentContainerRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.RequesterContactInfo

/**
 * Under NON_EMPTY, strings left at their empty default and a null paymentContainer are left out of
 * the JSON, while source goes out as XK unless set otherwise; ignoreUnknown lets reading skip keys
 * the class lacks.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SubmitUpgradeServiceRequest (

  @JsonProperty("requestType")
  var requestType: String? = "",
  @JsonProperty("maybeFraudSupported")
  var maybeFraudSupported: Boolean? = false,
  @JsonProperty("iobb")
  var iobb: String? = "",
  @JsonProperty("inquiryType")
  var inquiryType: String? = "",
  @JsonProperty("requesterContactInfo")
  var requesterContactInfo: RequesterContactInfo? = RequesterContactInfo(),
  @JsonProperty("deliveryDate")
  var deliveryDate: String? = "",
  @JsonProperty("trackingNumber")
  var trackingNumber: String? = "",
  @JsonProperty("paymentContainer")
  val paymentContainer: PaymentContainerRequest? = null,
  @JsonProperty("trackingNumberInitiated")
  val trackingNumberInitiated: Boolean = false,
  @JsonProperty("source")
  val source: String = "XK"
  )
