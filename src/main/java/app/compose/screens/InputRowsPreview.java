/*
 * Replays SmsPinScreenKt.pin4Field with ten captured values and the Composer given to invoke.
 * Those values are an input wrapper, a PIN view model, two FocusRequesters, five more input
 * wrappers and a CoroutineScope. Each invoke makes the same call with the same captured objects,
 * because all fields are final. The Integer argument has to be a non-null Integer, since intValue
 * is called on it, but the number does not reach pin4Field.
 */
package app.compose.screens;

import androidx.compose.ui.focus.FocusRequester;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.core.model.InputWrapper;

import app.addphonenumber.PinVerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputRowsPreview implements Function2 {

    public final InputWrapper input;
    public final PinVerificationViewModel model;
    public final FocusRequester focusFirst;
    public final FocusRequester focusSecond;
    /**
     * inputE through inputI are forwarded in that order, after both requesters and before the
     * scope.
     */
    public final InputWrapper inputE;
    public final InputWrapper inputF;
    public final InputWrapper inputG;
    public final InputWrapper inputH;
    public final InputWrapper inputI;
    public final CoroutineScope state;
    /**
     * Mask supplied at construction; for example 2 is forwarded as 3.
     */
    public final int flags;

    public InputRowsPreview( InputWrapper inputWrapper,  PinVerificationViewModel pinVerificationViewModel,  FocusRequester focusDirectionHandler,  FocusRequester focusDirectionHandler2,  InputWrapper inputWrapper2,  InputWrapper inputWrapper3,  InputWrapper inputWrapper4,  InputWrapper inputWrapper5,  InputWrapper inputWrapper6,  CoroutineScope coroutineScope,  int i) {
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
    public final Object invoke(Object obj,  Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored mask with bit 0 set, normalized by updateChangedFlags, is passed on in place of fresh
        // change flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The CoroutineScope is the last captured value, placed just before the Composer.
        SmsPinScreenKt.pin4Field(this.input, this.model, this.focusFirst, this.focusSecond, this.inputE, this.inputF, this.inputG, this.inputH, this.inputI, this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
