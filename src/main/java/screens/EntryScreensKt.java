package screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.navigation.screens.MembershipScreensKt;

import kotlin.jvm.functions.Function3;

/**
 * The membership graph's screens in the compiled form that its entries call: the change flags
 * first, then the back stack entry, the controller, the context, the composer and the snackbar
 * callback. Each forwards to its screen with no change bits of its own (0: every argument is
 * compared), since the callers' bits describe their own argument order.
 */
public final class EntryScreensKt {
    private EntryScreensKt() {
    }

    /** The membership details (MembershipDetailsDestination.MembershipDetailsScreen). */
    public static void ContextCallbackScreen(int changed, NavBackStackEntry entry, NavHostController navigator,
            Context context, Composer composer, Function3 onAction) {
        MembershipScreensKt.MembershipDetailsScreen(navigator, context, onAction, composer, 0);
    }

    /** The auto-renewal (MembershipDetailsDestination.MembershipAutoRenewalScreen). */
    public static void DocumentsCallbackScreen(int changed, NavBackStackEntry entry, NavHostController navigator,
            Composer composer, Function3 onAction) {
        MembershipScreensKt.MembershipAutoRenewalRoute(entry, navigator, onAction, composer, 0);
    }

    /** Another membership chosen (MembershipDetailsDestination.SelectAnotherMembershipScreen). */
    public static void PlainContentScreen(NavHostController navigator, Composer composer, int changed) {
        MembershipScreensKt.SelectAnotherMembershipRoute(navigator, composer, 0);
    }
}
