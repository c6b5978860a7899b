/*
 * Builds, on request, the kotlinx.serialization serializer for the sealed Destination type, so
 * that values of any listed subclass can be encoded and decoded through that one serializer.
 * Singleton subclasses are paired with an ObjectSerializer keyed by their full serial name, while
 * the others reuse the serializer() from their companion. The file-level suppressions and opt-in
 * let it call library constructors that are internal or marked as internal API. As a Function0 it
 * can be handed over as a plain producer, and the variant given at construction fixes what every
 * call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.preferences.ui

import com.galberio.mobile.android.navigation.destination.Destination
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlin.reflect.KClass

// Variant 0 yields Unit; any other variant builds the sealed serializer for Destination.
class DestinationSerializers(@JvmField val variant: Int) : Function0<Any> {
    /**
     * The result is typed Any because it is either Unit or a serializer, so callers must cast it;
     * a fresh serializer is built on every call, since nothing here caches it.
     */
    override fun invoke(): Any {
        // Only 0 is special: variant 1, 2 or -3 all reach the serializer branch.
        when (variant) {
            // Returns before any serializer object is created.
            0 -> return Unit
            else -> {
                // The class array and the serializer array are matched by position, so the n-th
                // class uses the n-th serializer, and both lists, 29 entries each, must keep the
                // same order and length; the library rejects arrays of unequal size. The serial
                // name of each subclass is what encoded data carries to pick that subclass back
                // out on decoding, so renaming an ObjectSerializer string breaks reading data
                // written under the old name.
                val serializer: KSerializer<Destination> = SealedClassSerializer("com.galberio.mobile.android.navigation.destination.Destination", Destination::class, arrayOf<KClass<out Destination>>(Destination.ObnoVioConfirmationRoute::class, Destination.ObnoVioFormRoute::class, Destination.ObnoVioGraph::class, Destination.ObnoVioTermsRoute::class, Destination.AddEditCardUIScreen::class, Destination.AdobeBannerWebView::class, Destination.AppIntegrityScreen::class, Destination.AppSettings::class, Destination.BillingAddressUI::class, Destination.EvtaZoScreen::class, Destination.ClaimsDetailsUIScreen::class, Destination.ClaimsUIScreen::class, Destination.CreateClaimFlow::class, Destination.DebugViewUI::class, Destination.DeliveryDayWebView::class, Destination.DocumentViewerScreen::class, Destination.ForceUpdateScreen::class, Destination.GoogleTypeAheadScreen::class, Destination.MissingContactInfoUI::class, Destination.NavigateToValroRenConfirmation::class, Destination.OpenPrivacyDocument::class, Destination.PickAddressFromContactScreen::class, Destination.ReceiptPage::class, Destination.SavedCards::class, Destination.ShipPromotionalUIPage::class, Destination.UpsRewardsScreen::class, Destination.ViewDocumentsScreen::class, Destination.WhatsNewDetailScreen::class, Destination.WhatsNewScreen::class), arrayOf<KSerializer<out Destination>>(ObjectSerializer("com.galberio.mobile.android.navigation.destination.Destination.ObnoVioConfirmationRoute", Destination.ObnoVioConfirmationRoute, emptyArray<Annotation>()), ObjectSerializer("com.galberio.mobile.android.navigation.destination.Destination.ObnoVioFormRoute", Destination.ObnoVioFormRoute, emptyArray<Annotation>()), Destination.ObnoVioGraph.Companion.serializer(), ObjectSerializer("com.galberio.mobile.android.navigation.destination.Destination.ObnoVioTermsRoute", Destination.ObnoVioTermsRoute, emptyArray<Annotation>()), Destination.AddEditCardUIScreen.Companion.serializer(), Destination.AdobeBannerWebView.Companion.serializer(), ObjectSerializer("com.galberio.mobile.android.navigation.destination.Destination.AppIntegrityScreen", Destination.AppIntegrityScreen, emptyArray<Annotation>()), ObjectSerializer("com.galberio.mobile.android.navigation.destination.Destination.AppSettings", Destination.AppSettings, emptyArray<Annotation>()), Destination.BillingAddressUI.Companion.serializer(), Destination.EvtaZoScreen.Companion.serializer(), Destination.ClaimsDetailsUIScreen.Companion.serializer(), ObjectSerializer("com.galberio.mobile.android.navigation.destination.Destination.ClaimsUIScreen", Destination.ClaimsUIScreen, emptyArray<Annotation>()), Destination.CreateClaimFlow.Companion.serializer(), ObjectSerializer("com.galberio.mobile.android.navigation.destination.Destination.DebugViewUI", Destination.DebugViewUI, emptyArray<Annotation>()), Destination.DeliveryDayWebView.Companion.serializer(), Destination.DocumentViewerScreen.Companion.serializer(), ObjectSerializer("com.galberio.mobile.android.navigation.destination.Destination.ForceUpdateScreen", Destination.ForceUpdateScreen, emptyArray<Annotation>()), Destination.GoogleTypeAheadScreen.Companion.serializer(), Destination.MissingContactInfoUI.Companion.serializer(), Destination.NavigateToValroRenConfirmation.Companion.serializer(), ObjectSerializer("com.galberio.mobile.android.navigation.destination.Destination.OpenPrivacyDocument", Destination.OpenPrivacyDocument, emptyArray<Annotation>()), Destination.PickAddressFromContactScreen.Companion.serializer(), ObjectSerializer("com.galberio.mobile.android.navigation.destination.Destination.ReceiptPage", Destination.ReceiptPage, emptyArray<Annotation>()), Destination.SavedCards.Companion.serializer(), ObjectSerializer("com.galberio.mobile.android.navigation.destination.Destination.ShipPromotionalUIPage", Destination.ShipPromotionalUIPage, emptyArray<Annotation>()), ObjectSerializer("com.galberio.mobile.android.navigation.destination.Destination.UpsRewardsScreen", Destination.UpsRewardsScreen, emptyArray<Annotation>()), Destination.ViewDocumentsScreen.Companion.serializer(), Destination.WhatsNewDetailScreen.Companion.serializer(), ObjectSerializer("com.galberio.mobile.android.navigation.destination.Destination.WhatsNewScreen", Destination.WhatsNewScreen, emptyArray<Annotation>())), emptyArray<Annotation>())
                // The serializer is declared as KSerializer<Destination> and widened to Any only
                // by the return type.
                return serializer
            }
        }
    }
}
