package app.navigation.screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function3;

/**
 * Calls the delivery change routes of WelviNixScreens.kt in their compiled form (arguments, then
 * the composer and the change flags) for the entry functions of WelviNixScreenEntries.kt. The
 * flags are 0: every argument is compared, since the callers' bits describe their own argument
 * order.
 */
public final class WelviNixScreenCalls {
    private WelviNixScreenCalls() {
    }

    public static void changeDeliveryUnknownScreen(NavBackStackEntry entry, NavController navController, Composer composer) {
        WelviNixScreensKt.welviNixUnknownScreen(navController, entry, composer, 0);
    }

    public static void changeDeliveryKnownScreen(NavBackStackEntry entry, NavController navController, Composer composer, Function3<?, ?, ?, ?> showSnackBar) {
        WelviNixScreensKt.welviNixKnownScreen(navController, (Function3) showSnackBar, entry, composer, 0);
    }

    public static void changeDeliveryDateScreen(NavBackStackEntry entry, NavController navController, Composer composer) {
        WelviNixScreensKt.changeDeliveryDateScreen(navController, entry, composer, 0);
    }

    public static void dravoVexScreen(NavBackStackEntry entry, NavController navController, Composer composer, Function3<?, ?, ?, ?> showSnackBar) {
        WelviNixScreensKt.dravoVexScreen(navController, entry, (Function3) showSnackBar, composer, 0);
    }

    public static void returnToSenderScreen(NavBackStackEntry entry, NavController navController, Composer composer) {
        WelviNixScreensKt.returnToSenderScreen(navController, entry, composer, 0);
    }

    public static void reDeliverToAddressScreen(NavBackStackEntry entry, NavController navController, Composer composer, Function3<?, ?, ?, ?> showSnackBar) {
        WelviNixScreensKt.reDeliverToAddressScreen(navController, entry, (Function3) showSnackBar, composer, 0);
    }

    public static void deliverAnotherAddressScreen(NavBackStackEntry entry, NavController navController, Composer composer) {
        WelviNixScreensKt.deliverAnotherAddressScreen(navController, entry, composer, 0);
    }

    public static void returnToSenderConfirmationScreen(NavBackStackEntry entry, NavController navController, Composer composer, Function3<?, ?, ?, ?> showSnackBar) {
        WelviNixScreensKt.returnToSenderConfirmationScreen(navController, entry, (Function3) showSnackBar, composer, 0);
    }

    public static void changeDeliveryWindowScreen(NavBackStackEntry entry, NavController navController, Composer composer, Function3<?, ?, ?, ?> showSnackBar) {
        WelviNixScreensKt.changeDeliveryWindowScreen((Function3) showSnackBar, navController, entry, composer, 0);
    }

    public static void paymentCheckoutUiScreen(NavBackStackEntry entry, NavController navController, Composer composer, Function3<?, ?, ?, ?> showSnackBar) {
        WelviNixCheckoutScreensKt.welviNixPaymentCheckoutScreen(navController, entry, (Function3) showSnackBar, composer, 0);
    }

    public static void findLocationScreen(NavBackStackEntry entry, NavController navController, Composer composer, Function3<?, ?, ?, ?> showSnackBar) {
        WelviNixLocationScreensKt.findLocationScreen(navController, (Function3) showSnackBar, entry, composer, 0);
    }

    public static void accessPointScreen(NavBackStackEntry entry, NavController navController, Composer composer, Function3<?, ?, ?, ?> showSnackBar) {
        WelviNixLocationScreensKt.accessPointScreen(navController, entry, (Function3) showSnackBar, composer, 0);
    }
}
