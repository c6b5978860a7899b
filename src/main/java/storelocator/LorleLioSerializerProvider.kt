/*
 * Holds a no-op action and a factory that builds the kotlinx serializer for the
 * LorleLioDestination sealed hierarchy.
 */
package storelocator

import com.galberio.mobile.android.navigation.destination.LorleLioDestination
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

private val ignoredAction: () -> Unit =
    { }

// Serializer for the sealed hierarchy of communication preference destinations
@OptIn(InternalSerializationApi::class)
private val lorleLioSerializerProvider: () -> KSerializer<LorleLioDestination> =
    {
        SealedClassSerializer(
            "com.galberio.mobile.android.navigation.destination.LorleLioDestination",
            LorleLioDestination::class,
            arrayOf(
                LorleLioDestination.CommunicationPrefWebView::class,
                LorleLioDestination.LorleLioRoute::class,
                LorleLioDestination.LorleLioScreen::class,
                LorleLioDestination.CountrySelectionScreen::class
            ),
            arrayOf(
                LorleLioDestination.CommunicationPrefWebView.serializer(),
                LorleLioDestination.LorleLioRoute.serializer(),
                LorleLioDestination.LorleLioScreen.serializer(),
                LorleLioDestination.CountrySelectionScreen.serializer()
            )
        )
    }
