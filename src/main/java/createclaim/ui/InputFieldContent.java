/*
 * Replays AddressFormScreen.ZipCodeField on the Composer given to invoke, then returns Unit. It
 * passes a captured focus requester, label resource, text, enabled and read-only flags, change
 * callback and error resource. The change callback is forwarded without being called here.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InputFieldContent implements Function2 {
    public final FocusRequester focusRequester;

    public final int labelRes;
    public final String text;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function1 onValueChange;

    /**
     * Boxed, so it can hold null; it is passed on unchanged.
     */
    public final Integer errorRes;
    public final int changedBits;

    public InputFieldContent(FocusRequester focusRequester, int labelRes, String text, boolean enabled, boolean readOnly, Function1 onValueChange, Integer errorRes, int changedBits) {
        this.focusRequester = focusRequester;
        this.labelRes = labelRes;
        this.text = text;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onValueChange = onValueChange;
        this.errorRes = errorRes;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is ORed into the captured bits before updateChangedFlags, so 8 becomes 9.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        AddressFormScreen.ZipCodeField(this.focusRequester, labelRes, this.text, enabled, readOnly, onValueChange, errorRes, composer, flags);
        return Unit.INSTANCE;
    }
}
