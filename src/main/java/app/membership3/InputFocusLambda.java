package app.membership3;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.focus.E_2;

import app.enrollment2.NameEditViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import compose.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards its captured values to NameVariation7Field when invoked.
 */
public final class InputFocusLambda implements Function2 {
    public final InputWrapper input;
    public final NameEditViewModel viewModel;
    public final E_2 focusState;

    /**
     * The trailing int is not kept.
     */
    public InputFocusLambda(InputWrapper inputWrapper, NameEditViewModel nameEditViewModel, E_2 focusRequester, int i) {
        this.input = inputWrapper;
        this.viewModel = nameEditViewModel;
        this.focusState = focusRequester;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object a, java.lang.Object b) {
        // The second invoke argument is ignored. The first is passed on as a_2.
        EditFullNameScreenKt.NameVariation7Field(this.input, this.viewModel, this.focusState, (a_2) a, ComposeUtils.changedFlags(385));

        return Unit.INSTANCE;
    }
}
