package com.galberio.mobile.android.ship.valroren.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A shipper account's link to its payment: the account number, or the card or bank that pays for
 * it, with the billing address and postal code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AccountLinkResp(
    var accountNumber: String = "",
    var creditCardNumber: String = "",
    var bankName: String = "",
    var address: String = "",
    var zip: String = ""
)
