package app.membership3;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.focus.E_2;

import app.enrollment2.NameEditViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import compose.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards its captured values to NameVariation6Field when invoked.
 */
public final class InputFieldLambda implements Function2 {
    public final NameEditViewModel viewModel;
    public final E_2 focusState;
    public final InputWrapper input;

    /**
     * The trailing int is not kept.
     */
    public InputFieldLambda(InputWrapper inputWrapper, NameEditViewModel nameEditViewModel, E_2 focusRequester, int i) {
        this.input = inputWrapper;
        this.viewModel = nameEditViewModel;
        this.focusState = focusRequester;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object a, java.lang.Object b) {
        // The second invoke argument is ignored. The argument order differs from the constructor:
        // input, viewModel, focusState.
        EditFullNameScreenKt.NameVariation6Field(this.input, this.viewModel, this.focusState, (a_2) a, ComposeUtils.changedFlags(385));

        return Unit.INSTANCE;
    }
}
