/*
 * Defines the login and sign-up routes as kotlinx.serialization classes, so each screen's
 * arguments travel as typed properties rather than loose strings. A caller builds a route with
 * only the arguments it has, and the defaults supply the rest.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

/**
 * Sealed, so every subclass is declared in this body and a when over the base type can be
 * exhaustive.
 */
@Serializable
sealed class LoginAndSignUpDestination {

    /**
     * Carries no arguments, so there is a single shared instance and every reference to it is
     * equal.
     */
    @Serializable
    data object LoginAndSignUpRoute : LoginAndSignUpDestination()

    /** The login that the consent notice leads to, carrying the consent cookie. */
    @Serializable
    data class ConsentLoginDestination(val cookie: String? = null) : LoginAndSignUpDestination()

    /**
     * The nullable String fields default to the empty string. Leaving an argument out gives empty,
     * while an explicit null stays null, so code reading these fields must handle both.
     */
    @Serializable
    data class SignupPinValidationScreen(
        val fullNameSignup: String? = "",
        val email: String? = "",
        val passwordSignup: String? = "",
        val authenticationToken: String? = "",
        val trackingNumber: String? = "",
        val deliveryLocation: String? = "",
        val navigateFrom: String? = "",
        val isFromSocialSignUpScreen: Boolean? = false
    ) : LoginAndSignUpDestination()

    @Serializable
    data class SignUpUTAScreen(
        val signUpRequest: String,
        val trackingNumber: String? = "",
        val navigateFrom: String? = "",
        val selectedDeliveryLocation: String? = "",
        val isFromSocialSignUpScreen: Boolean = false
    )

    /**
     * The origin of the visit is given both by separate Boolean flags and by the navigateFrom
     * string. The flags are independent, so a caller may set any combination of them.
     */
    @Serializable
    data class CreateProfileScreen(
        val navigateFromInfoTrackCard: Boolean? = false,
        val navigateFromUserAccount: Boolean? = false,
        val navigateFromInfoChangeDelivery: Boolean? = false,
        val navigateFromBrineRen: Boolean? = false,
        val navigateFromWelcomePage: Boolean? = false,
        val navigateFromUpgradeToUps: Boolean? = false,
        val trackingNumber: String? = "",
        val selectedDeliveryLocation: String? = "",
        val navigateFrom: String? = "",
        val shouldOpenPickup: Boolean = false
    ) : LoginAndSignUpDestination()

    @Serializable
    data class ReAcceptanceUTAScreen(
        val trackingNumber: String? = "",
        val sourceScreenName: String = "",
        val navigateFrom: String = ""
    )

    /**
     * isFromUpdatePassword and isFromRecoverScreen are non-null and default to false, unlike the
     * nullable hasNavigateFromSocialLogin.
     */
    @Serializable
    data class EmailPinValidationScreen(
        val email: String? = "",
        val hasNavigateFromSocialLogin: Boolean? = false,
        val isFromUpdatePassword: Boolean = false,
        val usernameForUpdate: String = "",
        val recoverUserDetails: String = "",
        val isFromRecoverScreen: Boolean = false
    ) : LoginAndSignUpDestination()

    @Serializable
    data class SocialSignUpScreen(
        val hasNavigateFromSocialLogin: Boolean? = false,
        val trackingNumber: String? = "",
        val socialEmail: String? = "",
        val authIDToken: String? = "",
        val socialName: String? = "",
        val navigateFrom: String? = ""
    ) : LoginAndSignUpDestination()

    @Serializable
    data class LinkUpsProfileScreen(
        val inquiryNumber: String? = "",
        val socialEmail: String? = "",
        val authIDToken: String? = "",
        val socialName: String? = "",
        val navigateFrom: String = ""
    ) : LoginAndSignUpDestination()

    /**
     * Has the same fields and defaults as ResetUpdatePasswordScreen, but as a separate data class,
     * an instance of it never equals one of that class.
     */
    @Serializable
    data class ResetPasswordScreen(
        val hasNavigateFromSocialLogin: Boolean? = false,
        val isFromUpdatePassword: Boolean = false
    ) : LoginAndSignUpDestination()

    @Serializable
    data class ResetUpdatePasswordScreen(
        val hasNavigateFromSocialLogin: Boolean? = false,
        val isFromUpdatePassword: Boolean = false
    ) : LoginAndSignUpDestination()

    @Serializable
    data class UnverifiedEmailPinVerificationScreen(
        val userName: String? = "-1",
        val password: String? = "-1",
        val unverifiedUserViaSocial: Boolean? = false,
        val editEmail: String? = "-1",
        val sharedSession: String? = "-1"
    )

    /**
     * Both fields are nullable with non-null defaults, following the same pattern as the sign-up
     * routes.
     */
    @Serializable
    data class SendPelleNorScreen(
        val hasNavigateFromSocialLogin: Boolean? = false,
        val navigateFrom: String? = ""
    ) : LoginAndSignUpDestination()
}
