/*
 * Supplies on demand a kotlinx.serialization polymorphic serializer for the ShipDestination sealed
 * hierarchy, or Unit for kinds 0 and 1. The caller fixes kind at construction and then calls the
 * object as a no-argument function; ActionButtonContent builds kind 0, whose call returns Unit.
 * The file-level suppression and opt-in let the code reach ObjectSerializer, which sits in an
 * internal package of the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.compose.callbacks

import com.galberio.mobile.android.navigation.destination.ReactDestination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The kind given at construction never changes, so each instance always takes the same branch in
 * invoke.
 */
class DestinationSerializerProvider(
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Nothing is cached: any kind other than 0 or 1 builds a new serializer on every call.
        return when (kind) {
            0 -> Unit
            1 -> Unit
            else -> {
                // Subclasses and serializers are matched by position, so both arrays must list the
                // same twelve destinations in the same order, and a new destination needs its
                // class and its serializer at the same index. Object destinations get an
                // ObjectSerializer with no annotations, and classes use their generated
                // serializer(). ReactDestination.ScheduleAPickupSpa is listed here, so it must
                // also be a ShipDestination subtype. The serial names given to each
                // ObjectSerializer become the type discriminator values, so changing one stops
                // earlier encoded data from decoding. The trailing empty array means the base
                // class has no annotations.
                val serializer = SealedClassSerializer(
                    "com.galberio.mobile.android.navigation.destination.ShipDestination",
                    ShipDestination::class,
                    arrayOf(
                        ReactDestination.ScheduleAPickupSpa::class,
                        ShipDestination.AdditionalOptionsUI::class,
                        ShipDestination.AllBoxSizesScreen::class,
                        ShipDestination.AnyToAnyShipping::class,
                        ShipDestination.TorroTorCreatedUI::class,
                        ShipDestination.GuaranteesAndNotices::class,
                        ShipDestination.LabelCreatedUI::class,
                        ShipDestination.ReviewAndPayScreen::class,
                        ShipDestination.ShipPackageUI::class,
                        ShipDestination.ShipRoute::class,
                        ShipDestination.ShippingNotifications::class,
                        ShipDestination.SwitchValroRen::class
                    ),
                    arrayOf(
                        ReactDestination.ScheduleAPickupSpa.serializer(),
                        ShipDestination.AdditionalOptionsUI.serializer(),
                        ShipDestination.AllBoxSizesScreen.serializer(),
                        ShipDestination.AnyToAnyShipping.serializer(),
                        ShipDestination.TorroTorCreatedUI.serializer(),
                        ObjectSerializer(
                            "com.galberio.mobile.android.navigation.destination.ShipDestination.GuaranteesAndNotices",
                            ShipDestination.GuaranteesAndNotices,
                            arrayOf()
                        ),
                        ShipDestination.LabelCreatedUI.serializer(),
                        ObjectSerializer(
                            "com.galberio.mobile.android.navigation.destination.ShipDestination.ReviewAndPayScreen",
                            ShipDestination.ReviewAndPayScreen,
                            arrayOf()
                        ),
                        ObjectSerializer(
                            "com.galberio.mobile.android.navigation.destination.ShipDestination.ShipPackageUI",
                            ShipDestination.ShipPackageUI,
                            arrayOf()
                        ),
                        ObjectSerializer(
                            "com.galberio.mobile.android.navigation.destination.ShipDestination.ShipRoute",
                            ShipDestination.ShipRoute,
                            arrayOf()
                        ),
                        ObjectSerializer(
                            "com.galberio.mobile.android.navigation.destination.ShipDestination.ShippingNotifications",
                            ShipDestination.ShippingNotifications,
                            arrayOf()
                        ),
                        ShipDestination.SwitchValroRen.serializer()
                    ),
                    arrayOf()
                )
                // The result is returned as Any, so callers must cast it back to a serializer.
                serializer
            }
        }
    }
}
