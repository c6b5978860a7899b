/*
 * Stores a FocusRequester, an InputWrapper, a ShipToViewModel and an int flag value. On invoke it
 * draws AddressFormScreensKt.PhoneExtField through the given composer and returns Unit.
 */
package app.shipping.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.shipping.ui.ShipToViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputWrapperLambda implements Function2 {

    public final /* synthetic */ FocusRequester focusHandler;
    public final /* synthetic */ InputWrapper inputWrapper;
    public final /* synthetic */ ShipToViewModel viewModel;
    public final /* synthetic */ int $$changed;

    /**
     * The leading int is kept as $$changed and later forwarded to PhoneExtField with its lowest
     * bit set.
     */
    public /* synthetic */ InputWrapperLambda(int i, FocusRequester focusHandler, InputWrapper inputWrapper, ShipToViewModel shipToViewModel) {
        this.focusHandler = focusHandler;
        this.inputWrapper = inputWrapper;
        this.viewModel = shipToViewModel;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The lowest bit is ORed in before forwarding: a stored $$changed of 0 becomes
        // updateChangedFlags(1), and a stored 2 becomes updateChangedFlags(3).
        AddressFormScreensKt.PhoneExtField(this.focusHandler, this.inputWrapper, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
