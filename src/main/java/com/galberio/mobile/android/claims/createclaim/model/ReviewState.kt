/*
 * Records when review validation last ran (null by default) and whether it found blocking errors.
 */
package com.galberio.mobile.android.claims.createclaim.model

import java.time.Instant

data class ReviewState(
    val lastValidatedAt: Instant? = null,
    val hasBlockingErrors: Boolean = false
)
