/*
 * Two composable replays, chosen by kind, which is the last constructor argument, while flags is
 * the fifth. Kind 0 treats the four slots as an input wrapper, a PIN view model, a FocusRequester
 * and a CoroutineScope for SmsPinScreenKt.pin6Field. Any other kind treats them as ShipPageStates,
 * a NavController, ShipPageUserEvents and a ShipPackageViewModel for
 * AddressEntryScreens.ScaffoldWithNavigation. Both paths force bit 0 of the stored flags.
 */
package app.compose.screens;

import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.core.model.InputWrapper;

import app.ship.ui.AddressEntryScreens;
import app.addphonenumber.PinVerificationViewModel;

import ims.ShipPageStates;
import ims.ShipPageUserEvents;
import app.addressbook.viewmodel.ShipPackageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableRenderer implements Function2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;

    /**
     * For example, new SwitchableRenderer(states, nav, events, vm, 8, 1) takes the scaffold path
     * with flags 8, which is sent as 8 | 1 = 9 before normalization.
     */
    public SwitchableRenderer(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 of flags before passing it through updateChangedFlags marks this call as a
                // forced re-run of the same composable.
                SmsPinScreenKt.pin6Field((InputWrapper) this.first, (PinVerificationViewModel) this.second, (FocusRequester) this.third, (CoroutineScope) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ShipPageStates shipPageStates = (ShipPageStates) this.first;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The slot casts must match this branch's types; a kind-0 set of values reaching
                // here would throw.
                AddressEntryScreens.INSTANCE.ScaffoldWithNavigation(shipPageStates, (NavController) this.second, (ShipPageUserEvents) this.third, (ShipPackageViewModel) this.fourth, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
