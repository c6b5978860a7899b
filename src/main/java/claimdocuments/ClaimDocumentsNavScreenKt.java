package claimdocuments;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

/** The terms of adding documents to a claim, in the compiled form that its entry calls. */
public final class ClaimDocumentsNavScreenKt {
    private ClaimDocumentsNavScreenKt() {
    }

    public static void ClaimDocumentsNavScreen(NavHostController navController, Composer composer, int changed) {
        ClaimDocumentsTermsKt.ClaimDocumentsTermsScreen(navController, composer, 0);
    }
}
