package claimdocuments;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function3;
import obnovio.ui.ObnoVioConfirmationScreensKtKt;
import upload.claims.ObnoVioViewModel;

/**
 * The upload confirmation of a claim's documents in the compiled form that its entry calls; it
 * shows {@code ObnoVioConfirmationRoute} with the view model the form shares.
 */
public final class ClaimDocumentsScreenKt {
    private ClaimDocumentsScreenKt() {
    }

    public static void ClaimDocumentsScreen(NavHostController navController, Function3 showSnackBar,
            ObnoVioViewModel viewModel, Composer composer, int changed) {
        ObnoVioConfirmationScreensKtKt.ObnoVioConfirmationRoute(navController, showSnackBar, viewModel, composer, 0);
    }
}
