/*
 * Holds an EmailVerificationViewModel, six FocusRequesters and a CoroutineScope. On each call with
 * a Composer it passes them to VerifyEmailScreenKt.PinInputRow, so that composable can be run
 * again with the same inputs. The six requesters are passed first to sixth, in the order they were
 * given to the constructor.
 */
package app.signup3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.emailverification.EmailVerificationViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FocusFieldsComposeLambda implements Function2 {
    public final EmailVerificationViewModel viewModelState;
    /**
     * The six requesters are separate fields rather than a list. Their constructor order is the
     * order PinInputRow receives them, so swapping two changes which slot each one is bound to.
     */
    public final FocusRequester firstFocus;
    public final FocusRequester secondFocus;
    public final FocusRequester thirdFocus;
    public final FocusRequester fourthFocus;
    public final FocusRequester fifthFocus;
    public final FocusRequester sixthFocus;
    public final CoroutineScope coroutineScope;

    public FocusFieldsComposeLambda(EmailVerificationViewModel emailVerificationViewModel, FocusRequester firstFocus, FocusRequester secondFocus, FocusRequester thirdFocus, FocusRequester fourthFocus, FocusRequester fifthFocus, FocusRequester sixthFocus, CoroutineScope coroutineScope, int i) {
        this.viewModelState = emailVerificationViewModel;
        this.firstFocus = firstFocus;
        this.secondFocus = secondFocus;
        this.thirdFocus = thirdFocus;
        this.fourthFocus = fourthFocus;
        this.fifthFocus = fifthFocus;
        this.sixthFocus = sixthFocus;
        this.coroutineScope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Unlike the callbacks that pass 1, this one passes a larger fixed constant to
        // updateChangedFlags. The changed argument is unboxed and dropped.
        VerifyEmailScreenKt.PinInputRow(this.viewModelState, this.firstFocus, this.secondFocus, this.thirdFocus, this.fourthFocus, this.fifthFocus, this.sixthFocus, this.coroutineScope, composer, RecomposeScopeImplKt.updateChangedFlags(1797553));
        return Unit.INSTANCE;
    }
}
