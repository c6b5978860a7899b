/*
 * Runs one of two actions on a captured holder, chosen by kind. Kind 0 navigates the
 * NavHostController up, and any other kind writes an empty string into the ship-to view model's
 * phone extension input.
 */
package app.login;

import com.galberio.mobile.android.core.model.InputWrapper;

import app.login.ui3.InputWrapperDispatcher;
import androidx.navigation.NavHostController;
import app.shipping.ui.ShipToViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModelActionLambda implements Function0 {
    public final int kind;
    /**
     * Its type depends on kind; a mismatch makes the cast in invoke throw ClassCastException.
     */
    public final Object holder;

    public ModelActionLambda(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((NavHostController) this.holder).navigateUp();
                return Unit.INSTANCE;
            default:
                MutableStateFlow mutableStateFlow2 = ((ShipToViewModel) this.holder).getPhoneExtState();
                // Passes the current wrapper, the empty string and the flow itself; the two
                // remaining arguments are null.
                InputWrapperDispatcher.putWrappedValue((InputWrapper) mutableStateFlow2.getValue(), "", null, mutableStateFlow2, null);
                return Unit.INSTANCE;
        }
    }
}
