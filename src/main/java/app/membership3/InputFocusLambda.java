/*
 * Draws EditFullNameScreenKt.NameVariation7Field with a captured input, name-edit view model and
 * focus requester, plus the Composer given as the first argument. It matches the other
 * name-variation wrappers in this package except for its target composable.
 */
package app.membership3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.enrollment2.NameEditViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputFocusLambda implements Function2 {
    public final InputWrapper input;
    public final NameEditViewModel viewModel;
    public final FocusRequester focusState;

    public InputFocusLambda(InputWrapper inputWrapper, NameEditViewModel nameEditViewModel, FocusRequester focusRequester, int i) {
        this.input = inputWrapper;
        this.viewModel = nameEditViewModel;
        this.focusState = focusRequester;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object a, java.lang.Object b) {
        // The arguments follow the constructor's order, with the Composer and fixed changed flags
        // added at the end.
        EditFullNameScreenKt.NameVariation7Field(this.input, this.viewModel, this.focusState, (Composer) a, RecomposeScopeImplKt.updateChangedFlags(385));

        return Unit.INSTANCE;
    }
}
