/*
 * Declares the serializable preferences destinations as a sealed hierarchy: objects carry no data,
 * while the two data classes carry string fields.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

@Serializable
sealed class PreferencesDestination {
    @Serializable
    data object PreferencesRoute : PreferencesDestination()

    @Serializable
    data object UserPreferencesScreen : PreferencesDestination()

    @Serializable
    data object TaldaRelOptionsScreen : PreferencesDestination()

    @Serializable
    data object BrineRenScreen : PreferencesDestination()

    /**
     * Fields are nullable but default to empty strings, so omitted values become "" while explicit
     * nulls remain allowed.
     */
    @Serializable
    data class AuthorizeEnrollmentScreen(
        val securityCode: String? = "",
        val leaveAtCode: String? = "",
        val enrollmentDescription: String? = ""
    ) : PreferencesDestination()

    @Serializable
    data class SecurityGateCodeScreen(
        val addressLine: String = ""
    ) : PreferencesDestination()
}
