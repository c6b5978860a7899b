/*
 * Calls EditFullNameScreenKt.NameVariation6Field again with a captured input, name-edit view model
 * and focus requester, passing along the Composer it receives first. Its shape as a Kotlin
 * two-argument function lets Compose invoke it whenever this field recomposes.
 */
package app.membership3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.enrollment2.NameEditViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputFieldLambda implements Function2 {
    public final NameEditViewModel viewModel;
    public final FocusRequester focusState;
    public final InputWrapper input;

    public InputFieldLambda(InputWrapper inputWrapper, NameEditViewModel nameEditViewModel, FocusRequester focusRequester, int i) {
        this.input = inputWrapper;
        this.viewModel = nameEditViewModel;
        this.focusState = focusRequester;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object a, java.lang.Object b) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        EditFullNameScreenKt.NameVariation6Field(this.input, this.viewModel, this.focusState, (Composer) a, RecomposeScopeImplKt.updateChangedFlags(385));

        return Unit.INSTANCE;
    }
}
