/*
 * Depending on kind, either resets a ShipPackageViewModel's session agent state to a new
 * ImsApiState around a SharedSessionHolder built with null, or returns a list's size boxed as an
 * Integer.
 */
package ui.state;

import ims.SharedSessionHolder;
import ims.ImsApiState;

import androidx.compose.runtime.MutableState;

import app.addressbook.viewmodel.ShipPackageViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateRunner implements Function0 {
    public final Object target;
    // Selects which bound action invoke() runs.
    public final int kind;

    public ResetStateRunner(Object obj, int i) {
        kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ShipPackageViewModel shipPackageViewModel = (ShipPackageViewModel) this.target;
                MutableState sessionAgentState = shipPackageViewModel.sessionAgentState;
                // This read only feeds the getClass null check; a null current value throws
                // NullPointerException before the state is replaced.
                ImsApiState imsApiState = (ImsApiState) shipPackageViewModel.sessionAgentStateAlias.getValue();
                SharedSessionHolder sharedSessionHolder = new SharedSessionHolder(null);
                imsApiState.getClass();
                // The old ImsApiState is replaced outright instead of being modified.
                sessionAgentState.setValue(new ImsApiState<>(sharedSessionHolder));
                return Unit.INSTANCE;
            default:
                // Kinds 1 and above return the list's size rather than Unit, for example 0 for an
                // empty list.
                return Integer.valueOf(((List) this.target).size());
        }
    }
}
