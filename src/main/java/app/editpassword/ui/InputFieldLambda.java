/*
 * Wraps PasswordErrorMessage as a two-argument composable function. It passes the captured view
 * model and input wrapper, with the Composer taken from the first invoke argument.
 */
package app.editpassword.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.editpassword.CommPrefsSearchViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputFieldLambda implements Function2 {
    public final CommPrefsSearchViewModel viewModel;
    public final InputWrapper inputWrapper;

    /**
     * The trailing int is accepted but never stored.
     */
    public InputFieldLambda(CommPrefsSearchViewModel commPrefsSearchViewModel, InputWrapper inputWrapper, int i) {
        this.viewModel = commPrefsSearchViewModel;
        this.inputWrapper = inputWrapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Passes the constant RecomposeScopeImplKt.updateChangedFlags(1), ignoring the second invoke argument.
        EditPasswordScreenKt.PasswordErrorMessage(this.viewModel, this.inputWrapper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
