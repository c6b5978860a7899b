@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation.routes

import com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the sealed ManageAddressBookDestination hierarchy.
internal val ManageAddressBookSerializerFactory = {
    SealedClassSerializer(
        serialName = "com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination",
        baseClass = ManageAddressBookDestination::class,
        subclasses = arrayOf(
            ManageAddressBookDestination.AddressBookAddAddressScreen::class,
            ManageAddressBookDestination.ManageAddressBookScreen::class,
            ManageAddressBookDestination.manageAddressBookRoute::class
        ),
        subclassSerializers = arrayOf(
            ManageAddressBookDestination.AddressBookAddAddressScreen.serializer(),
            ManageAddressBookDestination.ManageAddressBookScreen.serializer(),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination.manageAddressBookRoute",
                ManageAddressBookDestination.manageAddressBookRoute,
                arrayOf()
            )
        ),
        classAnnotations = arrayOf()
    )
}
