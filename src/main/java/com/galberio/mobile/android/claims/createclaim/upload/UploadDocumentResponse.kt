package com.galberio.mobile.android.claims.createclaim.upload

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Fields the client does not model are skipped, so new server fields never break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UploadDocumentResponse(
    val fileId: String? = null,
    val isFileUploaded: Boolean? = null,
    val isMetaDataUpdated: Boolean? = null,
    @get:JsonIgnore
    val transId: String? = null
) {
    // The upload counts as done only when the server confirmed it and returned a usable file id.
    fun isSuccessful(): Boolean {
        return isFileUploaded == true && !fileId.isNullOrBlank()
    }

    /**
     * Success alone leaves metadata unconfirmed; this requires both, so a null isMetaDataUpdated
     * counts as not synced.
     */
    fun isFullySynced(): Boolean {
        return isSuccessful() && isMetaDataUpdated == true
    }
}
