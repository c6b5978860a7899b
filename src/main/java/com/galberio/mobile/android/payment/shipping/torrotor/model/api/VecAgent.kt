/*
 * Holds one party of a shipping payment record as Jackson reads and writes it in JSON: an address,
 * a fax, payment and shipping accounts, charge and balance containers, two flags, a name and an
 * integer role. Every property has a default, so a JSON object missing any key still builds.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read. On write, null containers and an empty name are left out, so
 * an absent name reads back as "" and is omitted again.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VecAgent(
    @JsonProperty("address")
    val address: Address = Address(),
    @JsonProperty("balanceContainer")
    val balanceContainer: BalanceContainer? = BalanceContainer(),
    @JsonProperty("billToExemption")
    val billToExemption: Boolean = false,
    @JsonProperty("commercialSignatureReqInd")
    val commercialSignatureReqInd: Boolean = false,
    @JsonProperty("fax")
    val fax: Fax = Fax(),
    @JsonProperty("grandTotalChargeContainer")
    val grandTotalChargeContainer: GrandTotalChargeContainer? = GrandTotalChargeContainer(),
    @JsonProperty("name")
    val name: String = "",
    @JsonProperty("paymentAccount")
    val paymentAccount: PaymentAccount? = PaymentAccount(),
    @JsonProperty("role")
    val role: Int = 0,
    @JsonProperty("shippingAccount")
    val shippingAccount: ShippingAccount? = ShippingAccount(),
    @JsonProperty("taxTotalChargeContainer")
    val taxTotalChargeContainer: TaxTotalChargeContainer? = TaxTotalChargeContainer()
)
