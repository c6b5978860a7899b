/*
 * Builds, on each call, the value picked by a kind fixed at construction. Kind 0 gives Unit; any
 * other kind gives a new SealedClassSerializer for the StartUpDestination hierarchy. The
 * subclasses array and the subclassSerializers array are matched by position, so both must list
 * the seven destinations in the same order. Five destinations use an ObjectSerializer keyed by
 * their fully qualified names. ConsentSettingUI and PushNotificationPermissionScreenUI use their
 * own serializer(). The serial names identify each subclass in encoded data, so changing one stops
 * older encoded values from decoding. The suppression above lets this file call those serializer
 * constructors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tracking.details

import com.galberio.mobile.android.navigation.destination.StartUpDestination
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

// The annotated serializer constructors used here are internal to kotlinx.serialization.
class StartUpSerializerFactory(
    private val kind: Int,
) : () -> Any {
    /**
     * The opt-in is needed because SealedClassSerializer is marked InternalSerializationApi. It is
     * separate from the visibility suppression at the top of the file.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override fun invoke(): Any =
        when (kind) {
            // Kind 0 returns Unit rather than a serializer, so callers must check or cast the Any
            // result before using it as one.
            0 -> {
                Unit
            }
            else ->
                SealedClassSerializer(
                    serialName = "com.galberio.mobile.android.navigation.destination.StartUpDestination",
                    baseClass = StartUpDestination::class,
                    subclasses =
                        arrayOf(
                            StartUpDestination.AppWelcome::class,
                            StartUpDestination.ConsentScreenUI::class,
                            StartUpDestination.ConsentSettingUI::class,
                            StartUpDestination.PushNotificationPermissionScreenUI::class,
                            StartUpDestination.StartUpRoute::class,
                            StartUpDestination.StartupScreen::class,
                            StartUpDestination.UserAgreementUI::class,
                        ),
                    subclassSerializers =
                        arrayOf(
                            ObjectSerializer(
                                serialName = "com.galberio.mobile.android.navigation.destination.StartUpDestination.AppWelcome",
                                objectInstance = StartUpDestination.AppWelcome,
                                classAnnotations = arrayOf(),
                            ),
                            ObjectSerializer(
                                serialName = "com.galberio.mobile.android.navigation.destination.StartUpDestination.ConsentScreenUI",
                                objectInstance = StartUpDestination.ConsentScreenUI,
                                classAnnotations = arrayOf(),
                            ),
                            StartUpDestination.ConsentSettingUI.serializer(),
                            StartUpDestination.PushNotificationPermissionScreenUI.serializer(),
                            ObjectSerializer(
                                serialName = "com.galberio.mobile.android.navigation.destination.StartUpDestination.StartUpRoute",
                                objectInstance = StartUpDestination.StartUpRoute,
                                classAnnotations = arrayOf(),
                            ),
                            ObjectSerializer(
                                serialName = "com.galberio.mobile.android.navigation.destination.StartUpDestination.StartupScreen",
                                objectInstance = StartUpDestination.StartupScreen,
                                classAnnotations = arrayOf(),
                            ),
                            ObjectSerializer(
                                serialName = "com.galberio.mobile.android.navigation.destination.StartUpDestination.UserAgreementUI",
                                objectInstance = StartUpDestination.UserAgreementUI,
                                classAnnotations = arrayOf(),
                            ),
                        ),
                    classAnnotations = arrayOf(),
                )
        }
}
