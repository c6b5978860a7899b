/*
 * Carries one in-store activity record as a Jackson-mapped data class, with its identifiers,
 * string-held amounts and currency, staff, terminal and merchant details, a nested store location,
 * and lists of shipments and payment summaries. Every property has a default value, so Kotlin
 * emits a no-argument constructor that Jackson can call before filling the annotated backing
 * fields.
 */
package com.galberio.mobile.android.pelvavik.instoreactivity.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

/**
 * Unknown incoming JSON keys are skipped instead of failing the read. On output, null fields,
 * empty strings and empty shipment or payment lists are left out. storeLocation starts as a new
 * instance, so it is non-null unless it is set to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class StoreActivity(
        @field:JsonProperty("sessionOID") var sessionOID: String? = null,
        @field:JsonProperty("receiptId") var receiptId: String? = null,
        @field:JsonProperty("eventId") var eventId: String? = null,
        @field:JsonProperty("timestamp") var timestamp: String? = null,
        @field:JsonProperty("timeOffset") var timeOffset: String? = null,
        @field:JsonProperty("taxCharges") var taxCharges: String? = null,
        @field:JsonProperty("discount") var discount: String? = null,
        @field:JsonProperty("totalCharges") var totalCharges: String? = null,
        @field:JsonProperty("currency") var currency: String? = null,
        @field:JsonProperty("terminalId") var terminalId: String? = null,
        @field:JsonProperty("staffId") var staffId: String? = null,
        @field:JsonProperty("dropOffId") var dropOffId: String? = null,
        @field:JsonProperty("mobileId") var mobileId: String? = null,
        @field:JsonProperty("integrator") var integrator: String? = null,
        @field:JsonProperty("merchant") var merchant: String? = null,
        @field:JsonProperty("storeLocation") var storeLocation: StoreLocation? = StoreLocation(),
        @field:JsonProperty("shipments") var shipments: ArrayList<Shipments> = ArrayList(),
        @field:JsonProperty("paymentSummary") var paymentSummary: ArrayList<PaymentSummary> = ArrayList()
)
