/*
 * Supplies a value chosen by id: 0 gives Unit, and any other id builds a new kotlinx.serialization
 * sealed-class serializer for PersonalInfoDestination. The serializer pairs each of the seven
 * listed subclasses with the serializer at the same position. Object destinations get an
 * ObjectSerializer over their single instance, and the four edit screens use their generated
 * serializer(). The file-level Suppress lets this code call the library's internal
 * ObjectSerializer and serializer constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.addressbook2

import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The subclasses and subclassSerializers arrays are matched by index, so a new destination needs
 * an entry at the same position in both. The serialName strings are written as the type
 * discriminator and looked up when decoding, so they must match the names used when encoding.
 */
class PersonalInfoSerializerProvider(val id: Int) : Function0<Any> {
    /**
     * Opting in is needed because the sealed and object serializers are marked as internal
     * serialization API.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override operator fun invoke(): Any = when (id) {
        // Each call with any other id builds a new serializer; nothing is cached.
        0 -> Unit
        else -> SealedClassSerializer(
                serialName = "com.galberio.mobile.android.navigation.destination.PersonalInfoDestination",
                baseClass = PersonalInfoDestination::class,
                subclasses = arrayOf(
                        PersonalInfoDestination.DeleteMyProfileScreen::class,
                        PersonalInfoDestination.EditEmailScreen::class,
                        PersonalInfoDestination.EditFullNameProfileScreen::class,
                        PersonalInfoDestination.EditPasswordScreen::class,
                        PersonalInfoDestination.EditPhoneNoScreen::class,
                        PersonalInfoDestination.PersonalInfoRoute::class,
                        PersonalInfoDestination.ProfileScreen::class,
                ),
                subclassSerializers = arrayOf(
                        ObjectSerializer(
                                serialName = "com.galberio.mobile.android.navigation.destination.PersonalInfoDestination.DeleteMyProfileScreen",
                                objectInstance = PersonalInfoDestination.DeleteMyProfileScreen,
                                classAnnotations = arrayOf(),
                        ),
                        PersonalInfoDestination.EditEmailScreen.serializer(),
                        PersonalInfoDestination.EditFullNameProfileScreen.serializer(),
                        PersonalInfoDestination.EditPasswordScreen.serializer(),
                        PersonalInfoDestination.EditPhoneNoScreen.serializer(),
                        ObjectSerializer(
                                serialName = "com.galberio.mobile.android.navigation.destination.PersonalInfoDestination.PersonalInfoRoute",
                                objectInstance = PersonalInfoDestination.PersonalInfoRoute,
                                classAnnotations = arrayOf(),
                        ),
                        ObjectSerializer(
                                serialName = "com.galberio.mobile.android.navigation.destination.PersonalInfoDestination.ProfileScreen",
                                objectInstance = PersonalInfoDestination.ProfileScreen,
                                classAnnotations = arrayOf(),
                        ),
                ),
                classAnnotations = arrayOf(),
        )
    }
}
