/*
 * Wraps CurrentPasswordField as a two-argument composable function. The captured focus requester,
 * input wrapper, view model and flag are forwarded with the Composer taken from the first invoke
 * argument.
 */
package app.editpassword.ui;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.editpassword.CommPrefsSearchViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusInputSecondLambda implements Function2 {
    public final FocusRequester focus;
    public final InputWrapper inputWrapper;
    public final CommPrefsSearchViewModel viewModel;
    public final boolean flag;

    /**
     * The trailing int is accepted but not kept.
     */
    public FocusInputSecondLambda(FocusRequester focus, InputWrapper inputWrapper, CommPrefsSearchViewModel commPrefsSearchViewModel, boolean z, int i) {
        this.focus = focus;
        this.inputWrapper = inputWrapper;
        this.viewModel = commPrefsSearchViewModel;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Always passes updateChangedFlags(7) and never reads obj2.
        EditPasswordScreenKt.CurrentPasswordField(this.focus, this.inputWrapper, this.viewModel, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
