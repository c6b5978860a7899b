/*
 * Request body holding one TransactionReference under the "TransactionReference" key; it defaults
 * to a new instance rather than null.
 */
package com.galberio.mobile.android.ship.packagesTab.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackageRequest(
    @JsonProperty("TransactionReference")
    var transactionReference: TransactionReference? = TransactionReference()
)
