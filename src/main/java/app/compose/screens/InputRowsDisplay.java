package app.compose.screens;

import F0.U0_2;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.core.model.InputWrapper;

import app.addphonenumber.PinVerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for pin1Field; it stores the same argument set as the other pin field lambdas.
 */
public final class InputRowsDisplay implements Function2 {

    public final InputWrapper input;
    public final PinVerificationViewModel model;
    public final androidx.compose.ui.focus.E_2 focusFirst;
    public final androidx.compose.ui.focus.E_2 focusSecond;
    public final InputWrapper inputE;
    public final InputWrapper inputF;
    public final InputWrapper inputG;
    public final InputWrapper inputH;
    public final InputWrapper inputI;
    public final gs.I_2 state;
    public final int flags;

    public InputRowsDisplay(InputWrapper inputWrapper, PinVerificationViewModel pinVerificationViewModel, androidx.compose.ui.focus.E_2 focusDirectionHandler, androidx.compose.ui.focus.E_2 focusDirectionHandler2, InputWrapper inputWrapper2, InputWrapper inputWrapper3, InputWrapper inputWrapper4, InputWrapper inputWrapper5, InputWrapper inputWrapper6, gs.I_2 coroutineScope, int i) {
        this.input = inputWrapper;
        this.model = pinVerificationViewModel;
        this.focusFirst = focusDirectionHandler;
        this.focusSecond = focusDirectionHandler2;
        this.inputE = inputWrapper2;
        this.inputF = inputWrapper3;
        this.inputG = inputWrapper4;
        this.inputH = inputWrapper5;
        this.inputI = inputWrapper6;
        this.state = coroutineScope;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Stored flags with the recomposition bit set.
        int updateChangedFlags = U0_2.a(this.flags | 1);
        SmsPinScreenKt.pin1Field(this.input, this.model, this.focusFirst, this.focusSecond, this.inputE, this.inputF, this.inputG, this.inputH, this.inputI, this.state, composer, updateChangedFlags);
        return Unit.a;
    }
}
