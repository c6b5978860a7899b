/*
 * Serves two click handlers behind one Function0, and the tag field warnWhenDataExceedsBytes, set
 * by each constructor, chooses between them. Tag 0 stores a false dialog flag in a
 * SavedStateHandle and records the confirmation tap. Tag 1 launches a manual address entry job for
 * a DravoVexViewModel and puts its form into a loading state. The two Object fields hold different
 * types under each tag, and invoke casts them back to match.
 */
package app.ship.ui;

import androidx.lifecycle.SavedStateHandle;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.account4.ManualAddressEntryTracker;
import app.miratec.DravoVexViewModel;

public final class DismissDialogAction implements Function0 {
    public final Object shareWithNeighbor;
    /**
     * Fixed by the constructor that was used: 0 from the SavedStateHandle form and 1 from the
     * DravoVexViewModel form. invoke treats any non-zero value as the second form.
     */
    public final int warnWhenDataExceedsBytes;
    public final Object payloadBytes;
    public final CoroutineScope scope;

    public DismissDialogAction(SavedStateHandle shareWithNeighbor, UserDataPreference payloadBytes, CoroutineScope scope) {
        // Tag 0 means shareWithNeighbor holds a SavedStateHandle and payloadBytes holds a
        // UserDataPreference.
        this.warnWhenDataExceedsBytes = 0;
        this.shareWithNeighbor = shareWithNeighbor;
        this.payloadBytes = payloadBytes;
        this.scope = scope;
    }

    public DismissDialogAction(CoroutineScope scope, DravoVexViewModel shareWithNeighbor, String payloadBytes) {
        // Tag 1 means shareWithNeighbor holds a DravoVexViewModel and payloadBytes holds
        // a String.
        this.warnWhenDataExceedsBytes = 1;
        this.scope = scope;
        this.shareWithNeighbor = shareWithNeighbor;
        this.payloadBytes = payloadBytes;
    }

    @Override
    public Object invoke() {
        switch (warnWhenDataExceedsBytes) {
            case 0: {
                SavedStateHandle savedStateHandle = (SavedStateHandle) shareWithNeighbor;
                UserDataPreference displayPaymentError_displayUseAnotherPaymentMethod_r_string_payment_failed = (UserDataPreference) payloadBytes;
                savedStateHandle.set("ShowLabelCreatedDialog", Boolean.FALSE);
                TelroTraScreenKt.trackConfirmationEvent(displayPaymentError_displayUseAnotherPaymentMethod_r_string_payment_failed, scope, "Ship a Package: FWS Guest shipping - Confirmation \"ok\" CTA");
                return Unit.INSTANCE;
            }
            default: {
                DravoVexViewModel dravoVexViewModel = (DravoVexViewModel) shareWithNeighbor;
                String addressApiRequest = (String) payloadBytes;
                ManualAddressEntryTracker shareWithNeighbor = new ManualAddressEntryTracker(dravoVexViewModel, addressApiRequest);
                // The job is handed to scope first, and the four state writes below run right
                // after launch returns. Those writes set loading, clear the loaded flag and null
                // out the name and address errors.
                CoroutineLauncher.launch(scope, null, null, shareWithNeighbor, 3);
                dravoVexViewModel.getLoading().setValue(Boolean.TRUE);
                dravoVexViewModel.getDataLoaded().setValue(Boolean.FALSE);
                dravoVexViewModel.getNameError().setValue(null);
                dravoVexViewModel.getAddressError().setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
