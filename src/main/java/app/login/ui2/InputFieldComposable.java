/*
 * Re-runs the PhoneNumberField composable with a focus requester, view model, input wrapper,
 * label, hint, text, context and two state holders, all captured here. Compose supplies the
 * Composer on each invocation. The flags are derived from a fixed constant, so every call passes
 * the same value.
 */
package app.login.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import profile.ui.ProfileViewModel;

public final class InputFieldComposable implements Function2 {
    public final FocusRequester focusRequester;
    public final ProfileViewModel viewModel;
    public final InputWrapper inputWrapper;
    public final String label;
    public final String hint;
    public final String text;
    public final Context context;
    /**
     * The two MutableState objects are passed on as they are, so the field reads and writes the
     * same state objects as the code that created them.
     */
    public final MutableState leadingIcon;
    public final MutableState trailingIcon;

    public InputFieldComposable(FocusRequester focusRequester, ProfileViewModel viewModel, InputWrapper inputWrapper, String label, String hint, String text, Context context, MutableState leadingIcon, MutableState trailingIcon, int $changed) {
        this.focusRequester = focusRequester;
        this.viewModel = viewModel;
        this.inputWrapper = inputWrapper;
        this.label = label;
        this.hint = hint;
        this.text = text;
        this.context = context;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Uses the constant 7 on every call; changedArg has no effect on the value.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(7);
        EditPhoneNumberScreenKt.PhoneNumberField(this.focusRequester, this.viewModel, this.inputWrapper, this.label, this.hint, this.text, this.context, this.leadingIcon, this.trailingIcon, composer, $changed);
        return Unit.INSTANCE;
    }
}
