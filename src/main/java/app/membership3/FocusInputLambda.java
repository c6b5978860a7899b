/*
 * Redraws EditLocationNicknameScreenKt.NicknameTextField with the focus requester, view model,
 * input and preferences captured at construction, plus the Composer handed in as the first
 * invocation argument. Because every field is final, each call draws with the same four values.
 */
package app.membership3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.enrollment2.LocationNicknameViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements Kotlin's two-argument function type so Compose can call it as a restart block; it
 * holds no state beyond the constructor's values.
 */
public final class FocusInputLambda implements Function2 {
    public final FocusRequester focusState;
    public final LocationNicknameViewModel viewModel;
    public final InputWrapper input;
    public final PreferencesDataModel preferences;

    public FocusInputLambda(FocusRequester focusRequester, LocationNicknameViewModel locationNicknameViewModel, InputWrapper inputWrapper, PreferencesDataModel preferencesDataModel, int i) {
        this.focusState = focusRequester;
        this.viewModel = locationNicknameViewModel;
        this.input = inputWrapper;
        this.preferences = preferencesDataModel;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object a, java.lang.Object b) {
        // The changed flags come from updateChangedFlags applied to a fixed value, not from
        // anything the caller passes.
        EditLocationNicknameScreenKt.NicknameTextField(this.focusState, this.viewModel, this.input, this.preferences, (Composer) a, RecomposeScopeImplKt.updateChangedFlags(7));

        return Unit.INSTANCE;
    }
}
