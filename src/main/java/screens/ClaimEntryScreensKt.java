package screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.navigation.screens.LorleLioScreens;

import kotlin.jvm.functions.Function3;

/**
 * The communication-preference routes in the compiled form that the root graph's entries call: the
 * change flags first, then the back stack entry, the controller, the composer and the snackbar
 * callback. Each forwards to its route in LorleLioScreens with no change bits of its own (0: every
 * argument is compared), since the callers' bits describe their own argument order.
 */
public final class ClaimEntryScreensKt {
    private ClaimEntryScreensKt() {
    }

    /** The preference screen (LorleLioDestination.LorleLioScreen). */
    public static void ClaimEntryCallbackScreen(int changed, NavBackStackEntry entry, NavHostController navigator,
            Composer composer, Function3 onAction) {
        LorleLioScreens.INSTANCE.showCommunicationPreferences(navigator, onAction, entry, composer, 0);
    }

    /** The country search (LorleLioDestination.CountrySelectionScreen). */
    public static void ClaimEntryViewModelScreen(int changed, NavBackStackEntry entry, NavHostController navigator,
            Composer composer, Function3 onAction) {
        LorleLioScreens.INSTANCE.showCountrySelection(navigator, onAction, entry, composer, 0);
    }

    /** The marketing web page (LorleLioDestination.CommunicationPrefWebView). */
    public static void ClaimEntryContentScreen(int changed, NavBackStackEntry entry, NavHostController navigator,
            Composer composer) {
        LorleLioScreens.INSTANCE.showPreferenceEntry(navigator, entry, composer, 0);
    }
}
