/*
 * Re-runs ContactInfoForm.UniversalInputForm with two InputWrapper values, a label, one change
 * callback for each input and one FocusRequester for each input. The Composer arrives as the first
 * invoke argument, and the second argument is ignored.
 */
package createclaim.ui;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputFieldContent2 implements Function2 {
    public final InputWrapper firstInput;
    public final InputWrapper secondInput;
    public final String label;
    public final Function1 onFirstChanged;
    public final Function1 onSecondChanged;
    public final FocusRequester firstFocus;
    public final FocusRequester secondFocus;

    public InputFieldContent2(InputWrapper firstInput, InputWrapper secondInput, String label, Function1 onFirstChanged, Function1 onSecondChanged, FocusRequester firstFocus,
            FocusRequester secondFocus, int changed) {
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.label = label;
        this.onFirstChanged = onFirstChanged;
        this.onSecondChanged = onSecondChanged;
        this.firstFocus = firstFocus;
        this.secondFocus = secondFocus;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask is the same literal on every call, so each replay passes identical flags
        // through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1797121);
        // Arguments go in the order first input, second input, label, first callback, second
        // callback, first focus, second focus; swapping any pair would mix up the two fields.
        ContactInfoForm.UniversalInputForm(firstInput, secondInput, label, onFirstChanged, onSecondChanged, firstFocus, secondFocus, composer, flags);
        return Unit.INSTANCE;
    }
}
