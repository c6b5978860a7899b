/*
 * Holds loading and error state plus the country and language that createMCRequest turns into a
 * request.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

class MCEnrollmentModel(
    val loading: Boolean = false,
    val mcEnrollmentData: MCEnrollmentData? = MCEnrollmentData(),
    val errorMessage: String? = null,
    val errorCode: String? = null,
    var country: String = "",
    var language: String = ""
)

/**
 * With the default empty country and language, Locale's NON_EMPTY rule drops both fields when
 * written.
 */
fun MCEnrollmentModel.createMCRequest(): MCEnrollmentRequest =
    MCEnrollmentRequest(
        GetEnrollmentsRequest(locale = Locale(country = country, language = language))
    )
