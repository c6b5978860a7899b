package com.galberio.mobile.android.ship.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Agent Data Class for Shared Session.
 *
 * @param name - Agent Name
 * @param email - Agent Email
 * @param phone - Agent Phone Number
 * @param extension - Agent Phone Extension
 * @param nickname - Agent Nick Name
 * @param role - Agent Role
 * @param shippingAccount - Shipping Account
 * @param paymentAccount - Payment Account
 * @param address - Address
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class VecAgent(
    @JsonProperty("name")
    val name: String? = "",
    @JsonProperty("email")
    val email: String? = "",
    @JsonProperty("phone")
    val phone: String? = "",
    @JsonProperty("extension")
    val extension: String? = "",
    @JsonProperty("nickName")
    val nickname: String? = "",
    @JsonProperty("role")
    val role: Int? = 0,
    @JsonProperty("shippingAccount")
    val shippingAccount: FwsShippingAccount? = null,
    @JsonProperty("paymentAccount")
    val paymentAccount: String? = null,
    @JsonProperty("address")
    val address: Address? = null
)
