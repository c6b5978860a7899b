/*
 * Runs one of three no-argument actions on a stored target, chosen by kind. Kind 0 navigates to
 * the consent settings destination with its argument set to true, kind 1 sets showWarningMessage
 * to false, and any other kind sets the tracking view model's isDismissed to false. Every branch
 * returns Unit.
 */
package app.settings3;

import com.galberio.mobile.android.navigation.destination.StartUpDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;
import app.address.correction.JaldeLinInputState;
import app.tracking.dco.TrackingDetailsViewModel;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((NavHostController) this.target).navigate(new StartUpDestination.ConsentSettingUI(Boolean.TRUE));
                return Unit.INSTANCE;
            case 1:
                ((JaldeLinInputState) this.target).showWarningMessage.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((TrackingDetailsViewModel) this.target).isDismissed.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
