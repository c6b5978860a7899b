/*
 * Bundles a parsed enrollments reply with its status and errors. Each field defaults to a freshly
 * constructed or empty value rather than null.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.galberio.mobile.android.startup.model.Errors
import com.galberio.mobile.android.tracking.trackhistory.model.ResponseStatus

data class MCEnrollmentData(
    val mcEnrollmentData: GetEnrollmentsResponse? = GetEnrollmentsResponse(),
    val responseStatus: ResponseStatus? = ResponseStatus(),
    val errorResponse: List<Errors>? = listOf()
)
