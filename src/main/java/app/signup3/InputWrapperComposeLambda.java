/*
 * Re-invokes SignUpScreenContent.PhoneNumberField with a stored InputWrapper, Context,
 * SignUpViewModel, FocusRequester and MutableState each time it receives a Composer. The changed
 * value is unboxed and discarded, and a fixed constant goes through updateChangedFlags.
 */
package app.signup3;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.emailverification.SignUpViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class InputWrapperComposeLambda implements Function2 {
    public final InputWrapper inputWrapper;
    public final Context context;
    public final SignUpViewModel viewModelState;
    /**
     * Holds a FocusRequester, not a FocusManager.
     */
    public final FocusRequester focusManager;
    /**
     * A Compose MutableState passed by reference, so any value PhoneNumberField writes to it is
     * seen by every other holder of the same instance.
     */
    public final MutableState colors;

    public InputWrapperComposeLambda(InputWrapper inputWrapper, Context context, SignUpViewModel signUpViewModel, FocusRequester focusManager, MutableState colors, int i) {
        this.inputWrapper = inputWrapper;
        this.context = context;
        this.viewModelState = signUpViewModel;
        this.focusManager = focusManager;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        ((Number) changed).intValue();
        SignUpScreenContent.PhoneNumberField(this.inputWrapper, this.context, this.viewModelState, this.focusManager, this.colors, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
