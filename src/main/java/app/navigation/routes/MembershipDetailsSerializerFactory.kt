@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation.routes

import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the sealed MembershipDetailsDestination hierarchy.
internal val MembershipDetailsSerializerFactory = {
    SealedClassSerializer(
        serialName = "com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination",
        baseClass = MembershipDetailsDestination::class,
        subclasses = arrayOf(
            MembershipDetailsDestination.AddAddressScreen::class,
            MembershipDetailsDestination.AddEditEmailScreen::class,
            MembershipDetailsDestination.AddEditHouseholdMemberScreen::class,
            MembershipDetailsDestination.AddEditPhoneNumberScreen::class,
            MembershipDetailsDestination.EditAddressScreen::class,
            MembershipDetailsDestination.EditFullNameScreen::class,
            MembershipDetailsDestination.EditLocationNicknameScreen::class,
            MembershipDetailsDestination.MembershipAutoRenewalScreen::class,
            MembershipDetailsDestination.MembershipDetailsRoute::class,
            MembershipDetailsDestination.MembershipDetailsScreen::class,
            MembershipDetailsDestination.SelectAnotherMembershipScreen::class
        ),
        subclassSerializers = arrayOf(
            MembershipDetailsDestination.AddAddressScreen.serializer(),
            MembershipDetailsDestination.AddEditEmailScreen.serializer(),
            MembershipDetailsDestination.AddEditHouseholdMemberScreen.serializer(),
            MembershipDetailsDestination.AddEditPhoneNumberScreen.serializer(),
            MembershipDetailsDestination.EditAddressScreen.serializer(),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination.EditFullNameScreen",
                MembershipDetailsDestination.EditFullNameScreen,
                arrayOf()
            ),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination.EditLocationNicknameScreen",
                MembershipDetailsDestination.EditLocationNicknameScreen,
                arrayOf()
            ),
            MembershipDetailsDestination.MembershipAutoRenewalScreen.serializer(),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination.MembershipDetailsRoute",
                MembershipDetailsDestination.MembershipDetailsRoute,
                arrayOf()
            ),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination.MembershipDetailsScreen",
                MembershipDetailsDestination.MembershipDetailsScreen,
                arrayOf()
            ),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination.SelectAnotherMembershipScreen",
                MembershipDetailsDestination.SelectAnotherMembershipScreen,
                arrayOf()
            )
        ),
        classAnnotations = arrayOf()
    )
}
