/*
 * Builds the kotlinx.serialization serializer for the sealed IdentityVerificationDestination
 * hierarchy by hand, and also holds a no-op action. The serializer pairs each of the five subclass
 * types with the serializer at the same index: an ObjectSerializer for the
 * IdentityVerificationRoute object and generated serializer() calls for the four screens. The
 * suppressions let the file reach ObjectSerializer in the library's internal package, and the
 * opt-in covers the internal serialization API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.login.ui3

import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns a lambda that does nothing, for callers that need a () -> Unit.
 */
internal fun NoOpAction(): () -> Unit = {}

/**
 * Each call of the returned lambda builds a new serializer; the class array and the serializer
 * array must stay equal in length and order, so a new subclass goes into both at the matching
 * index, or the constructor rejects the mismatch. The trailing empty array attaches no class
 * annotations.
 */
internal fun SerializerProvider(): () -> KSerializer<IdentityVerificationDestination> {
    return {
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        SealedClassSerializer(
            "com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination",
            IdentityVerificationDestination::class,
            arrayOf(
                IdentityVerificationDestination.IdentityVerificationRoute::class,
                IdentityVerificationDestination.KnowledgeBasedQuizScreen::class,
                IdentityVerificationDestination.SMSPinVerificationScreen::class,
                IdentityVerificationDestination.VerifyIdentityAddPhoneScreen::class,
                IdentityVerificationDestination.VerifyYourIdentityScreen::class
            ),
            arrayOf(
                ObjectSerializer(
                    "com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination.IdentityVerificationRoute",
                    IdentityVerificationDestination.IdentityVerificationRoute,
                    emptyArray()
                ) as KSerializer<out IdentityVerificationDestination>,
                IdentityVerificationDestination.KnowledgeBasedQuizScreen.serializer() as KSerializer<out IdentityVerificationDestination>,
                IdentityVerificationDestination.SMSPinVerificationScreen.serializer() as KSerializer<out IdentityVerificationDestination>,
                IdentityVerificationDestination.VerifyIdentityAddPhoneScreen.serializer() as KSerializer<out IdentityVerificationDestination>,
                IdentityVerificationDestination.VerifyYourIdentityScreen.serializer() as KSerializer<out IdentityVerificationDestination>
            ),
            emptyArray()
        )
    }
}
