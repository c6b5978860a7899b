/*
 * Click handler that opens the view-documents screen for the stored claim, wrapping the claim's
 * id, number, tracking number, status and document metadata in a ViewDocumentsArgs inside
 * Destination.ViewDocumentsScreen.
 */
package claims.details.ui;

import com.galberio.mobile.android.claims.details.model.ClaimDetails;
import com.galberio.mobile.android.claims.viewattachments.model.ViewDocumentsArgs;
import com.galberio.mobile.android.navigation.destination.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class OpenViewDocumentsAction implements Function0 {
    public final ClaimDetails claimDetails;
    public final NavHostController navController;

    public OpenViewDocumentsAction(NavHostController navController, ClaimDetails claimDetails) {
        this.navController = navController;
        this.claimDetails = claimDetails;
    }

    @Override
    public final Object invoke() {
        // A null controller makes the tap do nothing, since no analytics are recorded here.
        if (navController != null) {
            ClaimDetails claimDetails = this.claimDetails;
            // The arguments are read from claimDetails at tap time, so the values sent are those
            // of the ClaimDetails captured when this action was built.
            navController.navigate(new Destination.ViewDocumentsScreen(new ViewDocumentsArgs(claimDetails.getClaimId(), claimDetails.getClaimNumber(), claimDetails.getShipmentInfo().getTrackingNumber(), claimDetails.getClaimStatus(), claimDetails.getDocumentMetadata())));
        }
        return Unit.INSTANCE;
    }
}
