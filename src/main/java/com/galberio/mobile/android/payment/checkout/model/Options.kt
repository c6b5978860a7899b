/*
 * Holds one checkout request's options as an immutable data class that Jackson reads from and
 * writes to JSON, using the key named in each @JsonProperty. The fields cover locale and country
 * codes, session, transaction and user identifiers, return URLs, amounts and currency kept as
 * strings, origin and destination addresses, 3-D Secure and browser values, and many boolean
 * switches. There are no hand-written methods. A variant with one value changed can be built with
 * the generated copy.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the read. On output, NON_EMPTY drops nulls and
 * empty strings, so any string left at its "" default is never sent. Every parameter has a
 * default, so Kotlin also generates a no-argument constructor. The string fields and
 * isbValidateName are nullable, so an explicit JSON null can leave null where the default would be
 * "" or false, and readers must allow for it. numPackages defaults to -1 instead of null. Each
 * instance gets its own new BillingAddress for both addresses unless one is passed in.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Options (
    @JsonProperty("localeCountryCode")
    val localeCountryCode: String? = "",
    @JsonProperty("authCountryCode")
    val authCountryCode: String? = "",
    @JsonProperty("transactionId")
    val transactionId: String? = "",
    @JsonProperty("sessionId")
    val sessionId: String? = "",
    @JsonProperty("validateCVV")
    val validateCVV: Boolean = false,
    @JsonProperty("rifAppId")
    val rifAppId: String? = "",
    @JsonProperty("psAppId")
    val psAppId: String? = "",
    @JsonProperty("rifPrefix")
    val rifPrefix: String? = "",
    @JsonProperty("validateAddress")
    val validateAddress: Boolean = false,
    @JsonProperty("createBA")
    val createBA: Boolean = false,
    @JsonProperty("storeBA")
    val storeBA: Boolean = false,
    @JsonProperty("createPayPalToken")
    val createPayPalToken: Boolean = false,
    @JsonProperty("savePayment")
    val savePayment: Boolean = false,
    @JsonProperty("apmUploadBillingAddress")
    val apmUploadBillingAddress: Boolean = false,
    @JsonProperty("authorize")
    val authorize: Boolean = false,
    @JsonProperty("isbValidateName")
    val isbValidateName: Boolean? = false,
    @JsonProperty("defaultPaymentMethod")
    val defaultPaymentMethod: Boolean = false,
    @JsonProperty("doAuthorize")
    val doAuthorize: Boolean = false,
    @JsonProperty("existingBA")
    val existingBA: Boolean = false,
    @JsonProperty("existingPaymentMethod")
    val existingPaymentMethod: Boolean = false,
    @JsonProperty("fraudCheck")
    val fraudCheck: Boolean = false,
    @JsonProperty("processTransaction")
    val processTransaction: Boolean = false,
    @JsonProperty("storePaymentMethod")
    val storePaymentMethod: Boolean = false,
    @JsonProperty("useFloorLimit")
    val useFloorLimit: Boolean = false,
    @JsonProperty("merchantId")
    val merchantId: String? = "",
    @JsonProperty("returnTo")
    val returnTo: String? = "",
    @JsonProperty("userId")
    val userId: String? = "",
    @JsonProperty("cancelURL")
    val cancelURL: String? = "",
    @JsonProperty("redirectURL")
    val redirectURL: String? = "",
    @JsonProperty("successURL")
    val successURL: String? = "",
    @JsonProperty("uuid")
    val uuid: String? = "",
    @JsonProperty("destinationAddress")
    val destinationAddress: BillingAddress? = BillingAddress(),
    @JsonProperty("originAddress")
    val originAddress: BillingAddress? = BillingAddress(),
    @JsonProperty("amount")
    val amount: String? = "",
    @JsonProperty("shippingAmount")
    val shippingAmount: String? = "",
    @JsonProperty("orderAmount")
    val orderAmount: String? = "",
    @JsonProperty("currency")
    val currency: String? = "",
    @JsonProperty("redirectURI")
    val redirectURI: String? = "",
    @JsonProperty("paymentGUID")
    val paymentGUID: String? = "",
    @JsonProperty("authorizationCode")
    val authorizationCode: String? = "",
    @JsonProperty("authorizationMessage")
    val authorizationMessage: String? = "",
    @JsonProperty("registrationCountry")
    val registrationCountry: String? = "",
    @JsonProperty("transactionSource")
    val transactionSource: String? = "",
    @JsonProperty("numPackages")
    val numPackages: Int? = -1,
    @JsonProperty("ipAddress")
    val ipAddress: String? = "",
    @JsonProperty("iobb")
    val iobb: String? = "",
    @JsonProperty("trackingNumber")
    val trackingNumber: String? = "",
    @JsonProperty("serviceLevelCode")
    val serviceLevelCode: String? = "",
    @JsonProperty("auth3dmd")
    val auth3dmd: String? = "",
    @JsonProperty("auth3dPaRes")
    val auth3dPaRes: String? = "",
    @JsonProperty("browserInfoAcceptHeader")
    val browserInfoAcceptHeader: String? = "",
    @JsonProperty("browserInfoUserAgent")
    val browserInfoUserAgent: String? = "",
    @JsonProperty("reference")
    val reference: String? = "",
    @JsonProperty("fraudTransactionId")
    val fraudTransactionId: String? = "",
    @JsonProperty("authorized")
    val authorized: Boolean = false,
    @JsonProperty("appId")
    val appId: String? = "",
    @JsonProperty("locale")
    val locale: String? = "",
    @JsonProperty("country")
    val country: String? = "",
    @JsonProperty("cpcType")
    val cpcType: String? = "",
    @JsonProperty("widgetType")
    val widgetType: String? = "",
    @JsonProperty("fromWidget")
    val fromWidget: Boolean = false,
    @JsonProperty("cartId")
    val cartId: String? = "",
    @JsonProperty("email")
    val email: String? = ""
)
