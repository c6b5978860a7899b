/*
 * Restart lambda serving two composables, chosen by kind. Kind 0 composes
 * PaymentCardScreens.RalvaBexContent from a state, an event, the navigation controller and a
 * Function3 content slot. Any other kind composes AddressFormScreens.AddressForm from a Modifier,
 * a ShipToViewModel, the navigation controller and an address type. Both branches pass the stored
 * change flags with bit 1 added.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.ralvabex.RalvaBexState;
import app.ralvabex.RalvaBexEvent;
import app.shipping.ui.ShipToViewModel;
import app.shipping.address.AddressFormScreens;
import app.support.AddressType2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModifierContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final NavController navController;
    public final Object third;
    public final int changed;

    /**
     * Arguments arrive as (changed, kind, navController, first, second, third). What first to
     * third hold depends on kind; for kind 0 they are state, event and Function3.
     */
    public ModifierContent(int i, int i2, NavController navController, Object obj, Object obj2, Object obj3) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.navController = navController;
        this.third = obj3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                Integer num = (Integer) obj2;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                num.intValue();
                // The fields are cast here at invoke time, so a wrong type passed to the
                // constructor only throws ClassCastException when recomposition runs.
                PaymentCardScreens.RalvaBexContent((RalvaBexState) this.first, (RalvaBexEvent) this.second, this.navController, (Function3) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                Integer num2 = (Integer) obj2;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                num2.getClass();
                // Every nonzero kind reaches this branch, so navController must then be a
                // NavHostController and first a Modifier, or the casts throw.
                AddressFormScreens.AddressForm((Modifier) this.first, (ShipToViewModel) this.second, (NavHostController) this.navController, (AddressType2) this.third, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
