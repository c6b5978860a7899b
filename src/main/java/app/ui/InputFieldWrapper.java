/*
 * Re-renders TextInputField with a captured modifier, input, keyboard options, style and two
 * callbacks whenever it is invoked with a Composer, returning Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.core.model.InputWrapper;

import input.InputFieldStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InputFieldWrapper implements Function2 {
    public final Modifier modifier;
    public final InputWrapper input;
    /**
     * KeyboardOptions, handed to TextInputField as its third argument.
     */
    public final androidx.compose.foundation.text.KeyboardOptions fieldState;
    public final InputFieldStyle textStyle;
    /**
     * Forwarded before onDone, so TextInputField receives the value-change handler as its fifth
     * argument and the done handler as its sixth.
     */
    public final Function1 onValueChange;
    public final Function0 onDone;
    public final int changed;

    public InputFieldWrapper(Modifier modifier, InputWrapper input, androidx.compose.foundation.text.KeyboardOptions fieldState, InputFieldStyle textStyle, Function1 onValueChange, Function0 onDone, int changed) {
        this.modifier = modifier;
        this.input = input;
        this.fieldState = fieldState;
        this.textStyle = textStyle;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedBit = 1;
        // Bit 0 is added to the stored flags, e.g. 0 becomes 1 and 3 stays 3, and the result is
        // normalized by updateChangedFlags.
        InputFieldKt.TextInputField(this.modifier, this.input, this.fieldState, this.textStyle, this.onValueChange, this.onDone, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | changedBit));
        return Unit.INSTANCE;
    }
}
