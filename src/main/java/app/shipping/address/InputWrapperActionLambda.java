/*
 * Captures a ShipToViewModel, an InputWrapper and a FocusRequester so that a composer can later
 * draw AddressFormScreensKt.EmailSection with them. invoke casts its arguments to Composer and
 * Integer and returns Unit.
 */
package app.shipping.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.shipping.ui.ShipToViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputWrapperActionLambda implements Function2 {

    public final /* synthetic */ ShipToViewModel viewModel;
    public final /* synthetic */ InputWrapper inputWrapper;
    public final /* synthetic */ FocusRequester focusHandler;

    /**
     * Arguments arrive as int, FocusRequester, InputWrapper, ShipToViewModel. That is the reverse
     * of the order EmailSection receives them in invoke, so callers must follow the order declared
     * here.
     */
    public /* synthetic */ InputWrapperActionLambda(int i, FocusRequester focusHandler, InputWrapper inputWrapper, ShipToViewModel shipToViewModel) {
        this.viewModel = shipToViewModel;
        this.inputWrapper = inputWrapper;
        this.focusHandler = focusHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // A fixed flag of 385 is passed regardless of the caller's bits.
        AddressFormScreensKt.EmailSection(this.viewModel, this.inputWrapper, this.focusHandler, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
