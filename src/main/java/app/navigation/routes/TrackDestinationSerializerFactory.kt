@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation.routes

import com.galberio.mobile.android.navigation.destination.TrackDestination
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the sealed TrackDestination hierarchy.
internal val TrackDestinationSerializerFactory = {
    SealedClassSerializer(
        serialName = "com.galberio.mobile.android.navigation.destination.TrackDestination",
        baseClass = TrackDestination::class,
        subclasses = arrayOf(
            TrackDestination.TrackingDetailsScreen::class,
            TrackDestination.TrackingSysaTorScreen::class
        ),
        subclassSerializers = arrayOf(
            TrackDestination.TrackingDetailsScreen.serializer(),
            TrackDestination.TrackingSysaTorScreen.serializer()
        ),
        classAnnotations = arrayOf()
    )
}
