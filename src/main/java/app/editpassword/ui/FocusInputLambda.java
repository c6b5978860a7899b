/*
 * Wraps ConfirmPasswordField as a two-argument composable function. It forwards the captured focus
 * requester, input wrapper, view model and flag, in that order, together with the Composer from
 * the first invoke argument. The second argument is ignored.
 */
package app.editpassword.ui;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.editpassword.CommPrefsSearchViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusInputLambda implements Function2 {
    public final FocusRequester focus;
    public final InputWrapper inputWrapper;
    public final CommPrefsSearchViewModel viewModel;
    /**
     * Passed unchanged as the fourth argument to ConfirmPasswordField.
     */
    public final boolean flag;

    /**
     * The int is not stored; the flags sent are always RecomposeScopeImplKt.updateChangedFlags(7).
     */
    public FocusInputLambda(FocusRequester focus, InputWrapper inputWrapper, CommPrefsSearchViewModel commPrefsSearchViewModel, boolean z, int i) {
        this.focus = focus;
        this.inputWrapper = inputWrapper;
        this.viewModel = commPrefsSearchViewModel;
        this.flag = z;
    }

    /**
     * The Composer comes only from obj; obj2 is never read.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Fixed flags RecomposeScopeImplKt.updateChangedFlags(7) are shared with the current and new password wrappers.
        EditPasswordScreenKt.ConfirmPasswordField(this.focus, this.inputWrapper, this.viewModel, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
