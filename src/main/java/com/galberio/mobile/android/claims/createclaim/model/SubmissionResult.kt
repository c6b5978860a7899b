/*
 * Models a claim submission outcome as four sealed cases: three wrap a SubmissionConfirmation, and
 * Error carries only a message. Jackson picks the case from a "type" JSON property.
 */
package com.galberio.mobile.android.claims.createclaim.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * The subtype name is written as a "type" property alongside the case's own fields.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type"
)
/**
 * These names are the exact "type" values Jackson matches when reading JSON.
 */
@JsonSubTypes(
    JsonSubTypes.Type(name = "Success", value = SubmissionResult.Success::class),
    JsonSubTypes.Type(name = "NeedsDocuments", value = SubmissionResult.NeedsDocuments::class),
    JsonSubTypes.Type(name = "Retry", value = SubmissionResult.Retry::class),
    JsonSubTypes.Type(name = "Error", value = SubmissionResult.Error::class)
)
/** Represents the result of attempting to submit a claim. */
sealed interface SubmissionResult {
    data class Success(val confirmation: SubmissionConfirmation) : SubmissionResult
    data class NeedsDocuments(val confirmation: SubmissionConfirmation) : SubmissionResult
    data class Retry(val confirmation: SubmissionConfirmation) : SubmissionResult
    /**
     * Error has no confirmation, so this case has no claimId.
     */
    data class Error(val message: String) : SubmissionResult
}
