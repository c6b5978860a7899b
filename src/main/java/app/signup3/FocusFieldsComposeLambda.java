package app.signup3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.E_2;

import app.emailverification.EmailVerificationViewModel;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;

/**
 * Function2 that renders the six-field PIN row, one focus handle per digit field.
 */
public final class FocusFieldsComposeLambda implements Function2 {
    public final EmailVerificationViewModel viewModelState;
    public final E_2 firstFocus;
    public final E_2 secondFocus;
    public final E_2 thirdFocus;
    public final E_2 fourthFocus;
    public final E_2 fifthFocus;
    public final E_2 sixthFocus;
    public final CoroutineScope coroutineScope;

    /**
     * The focus handles must be given in field order, first to sixth, because PinInputRow receives
     * them positionally.
     */
    public FocusFieldsComposeLambda(EmailVerificationViewModel emailVerificationViewModel, E_2 firstFocus, E_2 secondFocus, E_2 thirdFocus, E_2 fourthFocus, E_2 fifthFocus, E_2 sixthFocus, CoroutineScope coroutineScope, int i) {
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
        // The fixed value 1797553 is passed in place of the caller's flags.
        VerifyEmailScreenKt.PinInputRow(this.viewModelState, this.firstFocus, this.secondFocus, this.thirdFocus, this.fourthFocus, this.fifthFocus, this.sixthFocus, this.coroutineScope, composer, ComposeUtils.updateChangedFlags(1797553));
        return Unit.INSTANCE;
    }
}
