/*
 * Click action whose behaviour depends on mode: mode 0 navigates to the missing-contact-info
 * destination, and any other mode sends a receiver-phone-changed event to a callback.
 */
package app.ship.ui;

import androidx.navigation.NavHostController;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;
import com.galberio.mobile.android.navigation.destination.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClaimContactAction implements Function0 {
    public final int mode;

    /**
     * Holds either a NavHostController or a Function1, depending on mode; the cast in invoke
     * throws ClassCastException if the object does not match the mode.
     */
    public final Object navController;

    public ClaimContactAction(Object obj, int value) {
        this.mode = value;
        this.navController = obj;
    }

    @Override
    public final Object invoke() {
        var lambdaArg = Unit.INSTANCE;
        switch (mode) {
            case 0:
                ((NavHostController) navController).navigate(new Destination.MissingContactInfoUI());
                return lambdaArg;
            default:
                // in this mode the stored object is the claim event callback
                ((Function1) navController).invoke(new CreateClaimEvent.ReceiverPhoneChanged(""));
                return lambdaArg;
        }
    }
}
