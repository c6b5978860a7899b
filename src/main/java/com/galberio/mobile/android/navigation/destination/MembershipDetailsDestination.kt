/*
 * Declares the membership details destinations as @Serializable types, so kotlinx.serialization
 * can encode each one and it can be passed as a navigation route. Objects carry no arguments; data
 * classes carry theirs as constructor fields, each with a default.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

@Serializable
sealed class MembershipDetailsDestination {
    @Serializable
    data object MembershipDetailsScreen : MembershipDetailsDestination()

    @Serializable
    data class EditAddressScreen(val fullName: String = "") : MembershipDetailsDestination()

    @Serializable
    data object EditFullNameScreen : MembershipDetailsDestination()

    @Serializable
    data object MembershipDetailsRoute : MembershipDetailsDestination()

    @Serializable
    data object EditLocationNicknameScreen : MembershipDetailsDestination()

    /**
     * Every field has a default, so AddEditHouseholdMemberScreen() can be built with no arguments,
     * giving isAddMemberScreen false and memberIndex -1.
     */
    @Serializable
    data class AddEditHouseholdMemberScreen(
        val isAddMemberScreen: Boolean = false,
        val memberIndex: Int = -1
    ) : MembershipDetailsDestination()

    @Serializable
    data class MembershipAutoRenewalScreen(
        val autoRenewalStatus: Boolean = false,
        val enrollmentNumber: String = "",
        val expirationDate: String = ""
    ) : MembershipDetailsDestination()

    /**
     * Unlike the other nested types, this class and the next one do not extend
     * MembershipDetailsDestination, so they are not subtypes of the sealed class.
     */
    @Serializable
    data class QuateTorEmailScreen(val getEmailResponse: String? = null)

    @Serializable
    data class QuateTorEmailSuccessScreen(val username: String? = null)

    /**
     * referenceNumber is nullable yet defaults to an empty string, so it is null only when a
     * caller passes null explicitly.
     */
    @Serializable
    data class AddAddressScreen(
        val emailAddress: String = "",
        val fullName: String = "",
        val authenticationToken: String = "",
        val emailEligible: Boolean = false,
        val enrollmentNumber: String = "",
        val trackingNumber: String = "",
        val deliveryLocation: String = "",
        val enrollmentToken: String = "",
        val navigateToHome: Boolean = false,
        val addressComeFrom: String = "",
        val referenceNumber: String? = ""
    ) : MembershipDetailsDestination()

    @Serializable
    data object SelectAnotherMembershipScreen : MembershipDetailsDestination()

    /**
     * Same default pattern as the household member screen, false and -1, with sourceScreenName
     * left empty unless given.
     */
    @Serializable
    data class AddEditEmailScreen(
        val isAddEmailScreen: Boolean = false,
        val emailEntityIndex: Int = -1,
        val sourceScreenName: String = ""
    ) : MembershipDetailsDestination()

    @Serializable
    data class AddEditPhoneNumberScreen(
        val isAddPhoneScreen: Boolean = false,
        val phoneEntityIndex: Int = -1
    ) : MembershipDetailsDestination()

    @Serializable
    data class UpgradeMembershipSuccessScreen(val username: String = "", val isPremium: Boolean = false, val isFromOnboarding: Boolean = false)
}
