/*
 * Composable callback that serves two screens, chosen by kind. Kind 0 renders the account list for
 * ManageMelroNixScreen, and any other kind renders the input error message from LoginScreens2. The
 * three Object fields carry that screen's arguments in order. The constructor does not check them,
 * so a mismatch shows up only as a ClassCastException when the callback is invoked.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.garbetor.GarbeTorState;
import app.login.ui3.LoginScreens2;
import app.userlogin.flow.LoginViewModel;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.core.model.InputWrapper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputWrapperComposable implements Function2 {

    public final int kind;
    public final Object left;
    public final Object right;
    public final Object validator;
    public final int flags;

    public InputWrapperComposable(Object left, Object right, Object validator, int flags, int kind) {
        this.kind = kind;
        this.left = left;
        this.right = right;
        this.validator = validator;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object s, Object integer) {
        // Kind 0 expects a List, a GarbeTorState and a Function1. Every other kind expects two
        // InputWrapper values and a LoginViewModel.
        switch (kind) {
            case 0:
                List accounts = (List) left;
                GarbeTorState viewModel = (GarbeTorState) right;
                Function1 onChange = (Function1) validator;
                Composer composer = (Composer) s;
                ((Integer) integer).intValue();
                // Both branches set the lowest bit of flags and pass the result through
                // updateChangedFlags, which asks the target to recompose rather than skip.
                ManageMelroNixScreen.showAccountList(accounts, viewModel, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                InputWrapper wrapper = (InputWrapper) left;
                InputWrapper confirmWrapper = (InputWrapper) right;
                LoginViewModel viewModel2 = (LoginViewModel) validator;
                Composer composer2 = (Composer) s;
                ((Integer) integer).intValue();
                LoginScreens2.inputErrorMessage(wrapper, confirmWrapper, viewModel2, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
