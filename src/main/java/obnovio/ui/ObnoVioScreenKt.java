package obnovio.ui;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function3;
import upload.claims.ObnoVioViewModel;

/**
 * The add-claim-documents form in the compiled form that its entry calls (the arguments, then the
 * composer and the change flags); it shows {@code ObnoVioRoute} with every argument compared.
 */
public final class ObnoVioScreenKt {
    private ObnoVioScreenKt() {
    }

    public static void ObnoVioScreen(NavHostController navController, String claimId, String claimNumber,
            String trackingNumber, String claimStatus, String registrationId, String claimType, Function3 showSnackBar,
            ObnoVioViewModel viewModel, Composer composer, int changed) {
        ObnoVioScreenKtKt.ObnoVioRoute(navController, claimId, claimNumber, trackingNumber, claimStatus, registrationId,
                claimType, showSnackBar, viewModel, composer, 0);
    }
}
