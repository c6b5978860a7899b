/*
 * Replays the ShipmentOptionsCard composable with a navigator, preference data, a
 * ChangeDeliveryViewModel and display values captured at construction. On each invoke it derives
 * the changed flags from the captured ones.
 */
package app.ui.delivery;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;
import app.changedelivery.ChangeDeliveryViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 *
 * This class implements the Function2 interface and provides a single method
 * that renders a composable with the captured values and returns Unit.
 */
public final class UserPreferenceContentFunction implements Function2 {
    public final NavHostController navigator;
    public final UserDataPreference preferences;
    public final String title;
    public final ChangeDeliveryViewModel state;
    public final boolean enabled;
    public final String label;
    public final int count;
    public final String hint;
    /**
     * The only captured value not forwarded as-is; invoke forces bit 0 on it first.
     */
    public final int changedFlags;

    public UserPreferenceContentFunction(NavHostController navigator, UserDataPreference preferences, String title, ChangeDeliveryViewModel state, boolean enabled, String label, int count, String hint, int changedFlags) {
        this.navigator = navigator;
        this.preferences = preferences;
        this.title = title;
        this.state = state;
        this.enabled = enabled;
        this.label = label;
        this.count = count;
        this.hint = hint;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        // Unlike its siblings, this wrapper unboxes the second argument as an Integer, so a null
        // throws NullPointerException and a non-Integer throws ClassCastException; the int itself
        // is discarded.
        Composer composer = (Composer) val;
        ((Integer) val2).intValue();
        // With changedFlags of 8 this passes 9; with 9 it stays 9.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Count is the only int among the display values; label and hint are both Strings and must
        // not be swapped.
        ChangeDeliveryScreens.ShipmentOptionsCard(this.navigator, this.preferences, this.title, this.state, this.enabled, this.label, this.count, this.hint, composer, changed);
        return Unit.INSTANCE;
    }
}
