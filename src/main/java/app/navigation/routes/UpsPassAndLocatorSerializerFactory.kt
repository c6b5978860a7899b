@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation.routes

import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the sealed UpsPassAndLocatorDestination hierarchy.
internal val UpsPassAndLocatorSerializerFactory = {
    SealedClassSerializer(
        serialName = "com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination",
        baseClass = UpsPassAndLocatorDestination::class,
        subclasses = arrayOf(
            UpsPassAndLocatorDestination.InStoreActivityReceiptUI::class,
            UpsPassAndLocatorDestination.InStoreActivityUI::class,
            UpsPassAndLocatorDestination.ManageMelroNixUI::class,
            UpsPassAndLocatorDestination.ManageMelroNixWebView::class,
            UpsPassAndLocatorDestination.StoreDetailUI::class,
            UpsPassAndLocatorDestination.StoreLocator::class,
            UpsPassAndLocatorDestination.UpsPassAndLocatorRoute::class
        ),
        subclassSerializers = arrayOf(
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination.InStoreActivityReceiptUI",
                UpsPassAndLocatorDestination.InStoreActivityReceiptUI,
                arrayOf()
            ),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination.InStoreActivityUI",
                UpsPassAndLocatorDestination.InStoreActivityUI,
                arrayOf()
            ),
            UpsPassAndLocatorDestination.ManageMelroNixUI.serializer(),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination.ManageMelroNixWebView",
                UpsPassAndLocatorDestination.ManageMelroNixWebView,
                arrayOf()
            ),
            UpsPassAndLocatorDestination.StoreDetailUI.serializer(),
            UpsPassAndLocatorDestination.StoreLocator.serializer(),
            ObjectSerializer(
                "com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination.UpsPassAndLocatorRoute",
                UpsPassAndLocatorDestination.UpsPassAndLocatorRoute,
                arrayOf()
            )
        ),
        classAnnotations = arrayOf()
    )
}
