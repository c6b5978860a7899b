@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation.routes

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the sealed LoginAndSignUpDestination hierarchy.
internal val LoginAndSignUpSerializerFactory = {
    SealedClassSerializer(
        serialName = "com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination",
        baseClass = LoginAndSignUpDestination::class,
        subclasses = arrayOf(
            LoginAndSignUpDestination.CreateProfileScreen::class,
            LoginAndSignUpDestination.EmailPinValidationScreen::class,
            LoginAndSignUpDestination.LinkUpsProfileScreen::class,
            LoginAndSignUpDestination.LoginAndSignUpRoute::class,
            LoginAndSignUpDestination.ResetPasswordScreen::class,
            LoginAndSignUpDestination.ResetUpdatePasswordScreen::class,
            LoginAndSignUpDestination.SendPelleNorScreen::class,
            LoginAndSignUpDestination.SignupPinValidationScreen::class,
            LoginAndSignUpDestination.SocialSignUpScreen::class
        ),
        subclassSerializers = arrayOf(
            LoginAndSignUpDestination.CreateProfileScreen.serializer(),
            LoginAndSignUpDestination.EmailPinValidationScreen.serializer(),
            LoginAndSignUpDestination.LinkUpsProfileScreen.serializer(),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination.LoginAndSignUpRoute",
                LoginAndSignUpDestination.LoginAndSignUpRoute,
                arrayOf()
            ),
            LoginAndSignUpDestination.ResetPasswordScreen.serializer(),
            LoginAndSignUpDestination.ResetUpdatePasswordScreen.serializer(),
            LoginAndSignUpDestination.SendPelleNorScreen.serializer(),
            LoginAndSignUpDestination.SignupPinValidationScreen.serializer(),
            LoginAndSignUpDestination.SocialSignUpScreen.serializer()
        ),
        classAnnotations = arrayOf()
    )
}
