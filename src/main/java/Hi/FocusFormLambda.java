/*
 * Redraws the row of PIN fields from a Composer callback, holding the PIN view model, six focus
 * requesters and a coroutine scope captured at construction. On invoke it forwards these eight
 * values in constructor order to PinVerificationScreenKt.PinFieldsRow, together with the composer
 * it receives and flags from updateChangedFlags, and returns Unit.
 */
package Hi;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.login.pinverification.PinViewModel;
import kotlinx.coroutines.CoroutineScope;

public final class FocusFormLambda implements Function2 {
    public final PinViewModel viewModel;
    /**
     * The six requesters keep their constructor order; swapping two would give PinFieldsRow the
     * wrong focus target at that position.
     */
    public final FocusRequester focus1;
    public final FocusRequester focus2;
    public final FocusRequester focus3;
    public final FocusRequester focus4;
    public final FocusRequester focus5;
    public final FocusRequester focus6;
    /**
     * The scope goes unchanged to PinFieldsRow.
     */
    public final CoroutineScope scope;

    public FocusFormLambda(PinViewModel pinViewModel, FocusRequester focusTarget, FocusRequester focusTarget2, FocusRequester focusTarget3, FocusRequester focusTarget4, FocusRequester focusTarget5, FocusRequester focusTarget6, CoroutineScope coroutineScope, int changed) {
        this.viewModel = pinViewModel;
        this.focus1 = focusTarget;
        this.focus2 = focusTarget2;
        this.focus3 = focusTarget3;
        this.focus4 = focusTarget4;
        this.focus5 = focusTarget5;
        this.focus6 = focusTarget6;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Fields are copied to locals before the call. All six requesters share one type, so a
        // mix-up in the argument order below would still compile, and that order must match
        // PinFieldsRow's parameters.
        PinViewModel pinViewModel = this.viewModel;
        FocusRequester focusTarget = this.focus1;
        FocusRequester focusTarget2 = this.focus2;
        FocusRequester focusTarget3 = this.focus3;
        FocusRequester focusTarget4 = this.focus4;
        FocusRequester focusTarget5 = this.focus5;
        FocusRequester focusTarget6 = this.focus6;
        CoroutineScope coroutineScope = this.scope;
        PinVerificationScreenKt.PinFieldsRow(pinViewModel, focusTarget, focusTarget2, focusTarget3, focusTarget4, focusTarget5, focusTarget6, coroutineScope, composer, RecomposeScopeImplKt.updateChangedFlags(1797553));
        return Unit.INSTANCE;
    }
}
