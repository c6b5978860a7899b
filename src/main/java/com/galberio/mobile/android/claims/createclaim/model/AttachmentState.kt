/*
 * Holds the attachments together with a cap that defaults to 20, and derives a validation result
 * from them.
 */
package com.galberio.mobile.android.claims.createclaim.model

import com.fasterxml.jackson.annotation.JsonIgnore

data class AttachmentState(
    val attachments: List<AttachmentUiModel> = emptyList(),
    val maxAllowed: Int = 20
) {
    @get:JsonIgnore
    val validation: AttachmentValidation
        get() = when {
            // The check is strictly greater than the cap, so 20 of 20 is Valid and 21 gives
            // TooManyFiles(20).
            attachments.size > maxAllowed ->
                AttachmentValidation.TooManyFiles(maxAllowed)

            else -> AttachmentValidation.Valid
        }
}
