package app.navigation.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function3;

/**
 * The identity-verification routes in the compiled form that the graph's entries call: the change
 * flags first, then the back stack entry, the controller (and the context), the composer and the
 * snackbar callback. Each forwards to its route in IdentityVerificationNavKt.kt with no change bits
 * of its own (0: every argument is compared), since the callers' bits describe their own argument
 * order.
 */
public final class IdentityVerificationNavKt {
    private IdentityVerificationNavKt() {
    }

    /** The choice of a verification method (IdentityVerificationDestination.VerifyYourIdentityScreen). */
    public static void showVerifyIdentityScreen(int changed, NavBackStackEntry entry, NavController navController,
            Context context, Composer composer, Function3 showSnackBar) {
        IdentityVerificationNavKtKt.showVerifyIdentityScreen(navController, entry, showSnackBar, context, composer, 0);
    }

    /** A phone number added to send the PIN to (IdentityVerificationDestination.VerifyIdentityAddPhoneScreen). */
    public static void showEntryScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer, Function3 showSnackBar) {
        IdentityVerificationNavKtKt.showEntryScreen(navController, entry, showSnackBar, composer, 0);
    }

    /** The PIN sent by text or voice call (IdentityVerificationDestination.SMSPinVerificationScreen). */
    public static void showContextScreen(int changed, NavBackStackEntry entry, NavController navController,
            Context context, Composer composer, Function3 showSnackBar) {
        IdentityVerificationNavKtKt.showContextScreen(entry, showSnackBar, context, navController, composer, 0);
    }

    /** The knowledge-based quiz (IdentityVerificationDestination.KnowledgeBasedQuizScreen). */
    public static void showKnowledgeBasedQuizScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer, Function3 showSnackBar) {
        IdentityVerificationNavKtKt.showKnowledgeBasedQuizScreen(navController, entry, showSnackBar, composer, 0);
    }

    /** The PIN sent to an e-mail address or phone number (IdentityVerificationDestination.EntityPinVerificationScreen). */
    public static void showEntityPinVerificationScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer, Function3 showSnackBar) {
        IdentityVerificationNavKtKt.showEntityPinVerificationScreen(navController, entry, showSnackBar, composer, 0);
    }
}
