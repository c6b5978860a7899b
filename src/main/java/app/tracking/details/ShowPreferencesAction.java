/*
 * Chooses its action by kind. Kind 0 casts the target to the tracking view model and sets
 * isDriverReleaseEnabled to true. Any other kind casts it to a NavController and pops back to the
 * user preferences destination, keeping that destination because inclusive is false.
 */
package app.tracking.details;

import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.navigation.destination.PreferencesDestination;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPreferencesAction implements Function0 {
    // Selects which of the bundled actions invoke() runs.
    public final int kind;
    public final Object target;

    /**
     * Target comes before kind, and its runtime type must suit the branch kind selects, or the
     * cast in invoke fails.
     */
    public ShowPreferencesAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TrackingDetailsViewModel trackingDetailsViewModel = (TrackingDetailsViewModel) this.target;
                trackingDetailsViewModel.isDriverReleaseEnabled.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((NavController) this.target).popBackStack(PreferencesDestination.UserPreferencesScreen.INSTANCE, false);
                return Unit.INSTANCE;
        }
    }
}
