/*
 * Models the states of a tracking check as a closed set of types that Jackson can read and write
 * polymorphically.
 */
package com.galberio.mobile.android.claims.createclaim.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Jackson writes a "type" property holding the subtype's registered name and reads it back to pick
 * the class.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    property = "type",
    include = JsonTypeInfo.As.PROPERTY
)
@JsonSubTypes(
    JsonSubTypes.Type(value = TrackingValidationResult.Idle::class, name = "Idle"),
    JsonSubTypes.Type(value = TrackingValidationResult.Loading::class, name = "Loading"),
    JsonSubTypes.Type(value = TrackingValidationResult.Success::class, name = "Success"),
    JsonSubTypes.Type(value = TrackingValidationResult.Error::class, name = "Error")
)
sealed interface TrackingValidationResult {
    data object Idle : TrackingValidationResult
    data object Loading : TrackingValidationResult
    /**
     * The Success message is optional, while Error must always carry one.
     */
    data class Success(val message: String? = null) : TrackingValidationResult
    data class Error(val message: String) : TrackingValidationResult
}
