@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation.routes

import com.galberio.mobile.android.navigation.destination.NotificationDestination
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the sealed NotificationDestination hierarchy.
internal val NotificationSerializerFactory = {
    SealedClassSerializer(
        serialName = "com.galberio.mobile.android.navigation.destination.NotificationDestination",
        baseClass = NotificationDestination::class,
        subclasses = arrayOf(
            NotificationDestination.AddEmailPrefUI::class,
            NotificationDestination.AddEmailUI::class,
            NotificationDestination.EmailNotificationUI::class,
            NotificationDestination.NotificationRoute::class,
            NotificationDestination.NotificationUI::class,
            NotificationDestination.PushNotificationUI::class,
            NotificationDestination.TextNotificationsUI::class
        ),
        subclassSerializers = arrayOf(
            NotificationDestination.AddEmailPrefUI.serializer(),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.NotificationDestination.AddEmailUI",
                NotificationDestination.AddEmailUI,
                arrayOf()
            ),
            NotificationDestination.EmailNotificationUI.serializer(),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.NotificationDestination.NotificationRoute",
                NotificationDestination.NotificationRoute,
                arrayOf()
            ),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.NotificationDestination.NotificationUI",
                NotificationDestination.NotificationUI,
                arrayOf()
            ),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.NotificationDestination.PushNotificationUI",
                NotificationDestination.PushNotificationUI,
                arrayOf()
            ),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.NotificationDestination.TextNotificationsUI",
                NotificationDestination.TextNotificationsUI,
                arrayOf()
            )
        ),
        classAnnotations = arrayOf()
    )
}
