/*
 * Runs one of seven no-argument actions on a captured target, chosen by kind. Kinds 0 to 5 each
 * cast target to a specific type, and any other value takes the default branch. Kind 3 alone
 * returns data; the other kinds return Unit.
 */
package app.navigation.screens;

import com.facebook.react.bridge.ReadableNativeArray;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;
import app.login.reaccept.ReAcceptAction;
import app.login.viewmodel.LoginViewModel;
import app.address.edit.EditAddressViewModel;
import app.addressbook.viewmodel.ShipPackageViewModel;
import app.hold.DalleNorAnalytics;

import com.facebook.react.bridge.ReadableType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenAction implements Function0 {
    /**
     * Its type depends on kind; a target of the wrong type makes the cast in invoke throw
     * ClassCastException.
     */
    public final Object target;
    // Selects which action this callback performs.
    public final int kind;

    public ScreenAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 starts re-acceptance on a LoginViewModel with a new ReAcceptUTACall and
            // false.
            case 0:
                ((LoginViewModel) this.target).startReAccept(new ReAcceptAction.ReAcceptUTACall(), false);
                return Unit.INSTANCE;
            case 1:
                ((EditAddressViewModel) this.target).sendSecondEvent();
                return Unit.INSTANCE;
            // Kind 2 runs the wrapped Function0 and discards whatever it returns.
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 3:
                // Kind 3 builds an array holding the type of each element of a React Native array,
                // index by index, so a size-3 array yields three ReadableType values and an empty
                // array yields an empty one.
                ReadableNativeArray readableNativeArray = (ReadableNativeArray) this.target;
                ReadableType[] types = new ReadableType[readableNativeArray.size()];
                for (int i = 0; i < types.length; i++) types[i] = readableNativeArray.getType(i);
                // This branch returns the array instead of Unit, so callers using this kind
                // receive data.
                return types;
            case 4:
                // Kind 4 first clears the default-address state, then revalidates the ship-to
                // input with an empty string and null.
                ShipPackageViewModel shipPackageViewModel = (ShipPackageViewModel) this.target;
                ((androidx.compose.runtime.MutableState<Boolean>) shipPackageViewModel.isDefaultAddressState()).setValue(Boolean.FALSE);
                shipPackageViewModel.validateShipToInput("", null);
                return Unit.INSTANCE;
            // Kind 5 sends the BackClicked claim event through the target Function1.
            case 5:
                ((Function1) this.target).invoke(CreateClaimEvent.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            // Any kind outside 0 to 5 records a fixed event through DalleNorAnalytics.trackEvent.
            default:
                ((DalleNorAnalytics) this.target).trackEvent("selectHoldDateContinue", "Profile Menu - Pref. - Del. Hold - Select Hold Date - Continue - Select");
                return Unit.INSTANCE;
        }
    }
}
