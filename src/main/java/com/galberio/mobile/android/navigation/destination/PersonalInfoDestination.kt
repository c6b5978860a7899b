/*
 * Defines the routes of the personal-info flow as one serializable sealed hierarchy, so each
 * destination and its arguments can be turned into a route and read back.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

@Serializable
sealed class PersonalInfoDestination {
    @Serializable
    data object PersonalInfoRoute : PersonalInfoDestination()

    @Serializable
    data object ProfileScreen : PersonalInfoDestination()

    /**
     * Every field has a default, so the route can be built with only the values the caller has.
     */
    @Serializable
    data class EditEmailScreen(
        val email: String? = "-1",
        val userName: String? = "-1",
        val phone: String? = "-1",
        val password: String? = "-1",
    ) : PersonalInfoDestination()

    @Serializable
    data class EditPhoneNoScreen(
        val phone: String? = "-1",
        val userName: String? = "-1",
        val email: String?= "-1",
        val password: String? = "-1",
    ) : PersonalInfoDestination()

    @Serializable
    data class EditPasswordScreen(val screenName: String) : PersonalInfoDestination()

    @Serializable
    data object DeleteMyProfileScreen : PersonalInfoDestination()

    /**
     * Unlike the fields after it, fullName is non-nullable, so null cannot be passed for it.
     */
    @Serializable
    data class EditFullNameProfileScreen(
        val fullName: String = "-1",
        val phone: String? = "-1",
        val userName: String? = "-1",
        val email: String?= "-1",
        val password: String? = "-1"
    ) : PersonalInfoDestination()
}
