/*
 * Re-invokes the ReturnOptionsCard composable with ten values captured at construction, so a
 * Composer can run it again later from this object alone. The constructor only stores its
 * arguments. On each call, invoke takes the Composer from its first argument and null-checks its
 * second. It then derives the changed flags from the captured ones and forwards every field in a
 * fixed order.
 */
package app.ui.delivery;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions;

import androidx.compose.runtime.Composer;
import shipping.address.ShipToAddress2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 *
 * This class implements the Function2 interface and provides a single method
 * that renders a composable with the captured values and returns Unit.
 */
public final class DeliveryInstructionsContentFunction implements Function2 {
    public final NavHostController navigator;
    public final UserDataPreference preferences;
    public final ShipToAddress2 options;
    public final String trackingNumber;
    public final String address;
    public final ShipmentDeliveryInstructions instructions;
    public final boolean isSaved;
    public final boolean isEnabled;
    /**
     * Passed to ReturnOptionsCard as its own argument, just ahead of the Composer, and never mixed
     * into the changed flags.
     */
    public final int sizeFlags;
    public final int changedFlags;

    public DeliveryInstructionsContentFunction(NavHostController navigator, UserDataPreference preferences, ShipToAddress2 options, String trackingNumber, String address, ShipmentDeliveryInstructions instructions, boolean isSaved, boolean isEnabled, int sizeFlags, int changedFlags) {
        this.navigator = navigator;
        this.preferences = preferences;
        this.options = options;
        this.trackingNumber = trackingNumber;
        this.address = address;
        this.instructions = instructions;
        this.isSaved = isSaved;
        this.isEnabled = isEnabled;
        this.sizeFlags = sizeFlags;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        Composer composer = (Composer) val;
        // Only checks the second argument for null, throwing NullPointerException if it is; its
        // value is otherwise ignored.
        val2.getClass();
        // Bit 0 is set on the captured flags before they are normalised: a captured 6 becomes 7, 0
        // becomes 1, and an already odd value such as 5 stays 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Argument order must match ReturnOptionsCard's parameter list exactly. Several neighbours
        // share a type (two Strings, two booleans, two ints counting the flags), so a swap would
        // still compile.
        ChangeDeliveryScreens.ReturnOptionsCard(this.navigator, this.preferences, this.options, this.trackingNumber, this.address, this.instructions, this.isSaved, this.isEnabled, this.sizeFlags, composer, changed);
        return Unit.INSTANCE;
    }
}
