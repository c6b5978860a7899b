/*
 * Holds selectable delivery instruction choices split by address kind (apartment, house and
 * office), each as a list of SelectableItem.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.trackingdetails.model.SelectableItem

/**
 * With NON_EMPTY inclusion, an empty option list is dropped on write. On read, an absent list
 * keeps its empty default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveryInstructionsOptions(
    @field:JsonProperty("apartmentDeliveryOptions") val apartmentDeliveryOptions: List<SelectableItem> = emptyList(),
    @field:JsonProperty("houseDeliveryOptions") val houseDeliveryOptions: List<SelectableItem> = emptyList(),
    @field:JsonProperty("officeDeliveryOptions") val officeDeliveryOptions: List<SelectableItem> = emptyList(),
)
