package app.login.ui2;

import F0.U0_2;
import F0.u0_2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.E_2;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import profile.ui.ProfileViewModel;

/**
 * Composable lambda that draws the phone number field from the captured focus requester, view
 * model, input wrapper, texts, context and icons.
 */
public final class InputFieldComposable implements Function2 {
    public final E_2 focusRequester;
    public final ProfileViewModel viewModel;
    public final InputWrapper inputWrapper;
    public final String label;
    public final String hint;
    public final String text;
    public final Context context;
    public final u0_2 leadingIcon;
    public final u0_2 trailingIcon;

    /**
     * The $changed argument is ignored; the flags used are fixed in invoke.
     */
    public InputFieldComposable(E_2 focusRequester, ProfileViewModel viewModel, InputWrapper inputWrapper, String label, String hint, String text, Context context, u0_2 leadingIcon, u0_2 trailingIcon, int $changed) {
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
        // Fixed flags of 7 are used instead of any captured value, so the field always redraws
        // with the same change state, whatever the caller passed.
        int $changed = U0_2.a(7);
        EditPhoneNumberScreenKt.PhoneNumberField(this.focusRequester, this.viewModel, this.inputWrapper, this.label, this.hint, this.text, this.context, this.leadingIcon, this.trailingIcon, composer, $changed);
        return Unit.INSTANCE;
    }
}
