/*
 * Composable body with two uses chosen by variant. Variant 0 draws a snackbar host from a content
 * function and UI state. Any other value draws an animated password error from a sign-up view
 * model and an input wrapper. Both branches forward the stored changed flags rather than starting
 * from a constant.
 */
package app.home;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;
import app.signup3.SignUpScreenContent;
import androidx.compose.runtime.RecomposeScopeImplKt;
import label.ui.DorroLioUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared composable body; the variant selects which part is drawn.
public final class ComposableWithInput implements Function2 {
    public final int variant;
    /**
     * first and second hold different types depending on the variant. The casts in invoke throw if
     * these types do not match.
     */
    public final Object first;
    public final Object second;
    public final int changed;

    public ComposableWithInput(Object obj, int changed, int variant, Object obj2) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Function3 function3 = (Function3) this.first;
                DorroLioUiState dorroLioUiState = (DorroLioUiState) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed | 1 keeps the caller's bits and sets the lowest one; for changed 4 this
                // gives 5 before updateChangedFlags is applied.
                FromMeScreenKt.FromMeSnackBarHost(function3, dorroLioUiState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.first;
                InputWrapper inputWrapper = (InputWrapper) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SignUpScreenContent.AnimatedPasswordError(signUpViewModel, inputWrapper, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
