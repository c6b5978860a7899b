/*
 * Holds the status, alerts and transaction reference that ShipmentResponseModel reads from the
 * Response key of a shipment reply.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.ship.packagesTab.data.model.ResponseStatus
import com.galberio.mobile.android.ship.shipservices.data.model.RatedShipmentAlert

/**
 * A plain class, not a data class, so it gets no generated equals, hashCode or toString.
 * ACCEPT_SINGLE_VALUE_AS_ARRAY lets a lone Alert object be read as a one-element list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class ShipmentResponse(@JsonProperty("ResponseStatus")
                            var  responseStatus : ResponseStatus? = ResponseStatus(),
                            @JsonProperty("Alert")
                            @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY])
                            val alert : List<RatedShipmentAlert>? = emptyList(),
                            @JsonProperty("TransactionReference")
                            val transactionReference : ShipTransactionReference? = ShipTransactionReference())
