@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation.routes

import com.galberio.mobile.android.navigation.destination.HealthcareDestination
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the sealed HealthcareDestination hierarchy.
internal val HealthcareSerializerFactory = {
    SealedClassSerializer(
        serialName = "com.galberio.mobile.android.navigation.destination.HealthcareDestination",
        baseClass = HealthcareDestination::class,
        subclasses = arrayOf(
            HealthcareDestination.HealthcareInfoScreen::class,
            HealthcareDestination.HealthcareRoute::class
        ),
        subclassSerializers = arrayOf(
            HealthcareDestination.HealthcareInfoScreen.serializer(),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.HealthcareDestination.HealthcareRoute",
                HealthcareDestination.HealthcareRoute,
                arrayOf()
            )
        ),
        classAnnotations = arrayOf()
    )
}
