/*
 * Jackson model for a distance whose unit is read as AccessPointStatus.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Value stays a string, so callers must parse it before doing arithmetic.
 */
data class Distance (@field:JsonProperty(value = "Value")             val value             : String?           = null,
                     @field:JsonProperty(value = "UnitOfMeasurement") val unitOfMeasurement : AccessPointStatus? = null)
