/*
 * Delivery photo details: URL or Base64 data, fetch time, status.
 */
package com.galberio.mobile.android.claims.createclaim.model

import java.time.Instant

data class DeliveryPhotoMetadata(
    val hasPhoto: Boolean,
    val photoUrl: String? = null,
    val photoBase64: String? = null,
    val lastFetched: Instant? = null,
    val statusMessage: String? = null
) {
    companion object {
        /**
         * Shared no-photo default; all other fields null.
         */
        val Empty = DeliveryPhotoMetadata(false)
    }
}
