/*
 * Describes the screens of an identity verification flow as serializable values, each data class
 * holding the strings and flags its screen receives. Every property has a default, so any
 * destination can be built with no arguments.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

@Serializable
sealed class IdentityVerificationDestination {

    /**
     * Holds no arguments, so one data object instance stands for this route.
     */
    @Serializable
    data object IdentityVerificationRoute : IdentityVerificationDestination()

    @Serializable
    data class KnowledgeBasedQuizScreen(
        val enrollmentTokenIVUI: String = "",
        val enrollmentNumber: String = "",
        val isUnauthenticatedUser: Boolean = false,
        val isFromOnboarding: Boolean = false
    ) : IdentityVerificationDestination()

    @Serializable
    data class VerifyYourIdentityScreen(
        val authenticationMethods: String = "",
        val enrollmentTokenIVUI: String = "",
        val enrollmentNumber: String = "",
        val isUnauthorizedUser: Boolean = false,
        val isFromOnboarding: Boolean = false
    ) : IdentityVerificationDestination()


    /**
     * Phone details arrive split into last four digits, country code and prefix, each an empty
     * string when not given.
     */
    @Serializable
    data class SMSPinVerificationScreen(
        val enrollmentTokenIVUI: String = "",
        val isVerifyIdentityScreen : Boolean = false,
        val phoneLastFour: String = "",
        val mediaTypeCode: String = "",
        val phoneCountryCode: String = "",
        val phonePrefix: String = ""
    ) : IdentityVerificationDestination()

    @Serializable
    data class VerifyIdentityAddPhoneScreen(
        val enrollmentTokenIVUI: String = "",
        val enrollmentNumber: String = "",
        val authenticationMethod: String = ""
    ) : IdentityVerificationDestination()

    /**
     * Nested here but declares no supertype, so it is not an IdentityVerificationDestination and
     * an exhaustive when over the sealed class leaves it out.
     */
    @Serializable
    data class EntityPinVerificationScreen(
        val emailOrPhonePINFlag: String = "",
        val emailOrPhoneNumberValue: String = "",
        val entityValue: String = "",
        val sourceScreenName: String = ""
    )
}
