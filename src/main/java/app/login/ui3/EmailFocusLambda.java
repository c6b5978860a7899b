/*
 * Draws the user ID field through LoginScreens2.userIdField, using the stored focus requester,
 * user ID input and view model, with change flags built from 1.
 */
package app.login.ui3;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailFocusLambda implements Function2 {
    public final FocusRequester $focusRequester;
    public final InputWrapper $userIdInput;
    public final LoginViewModel $viewModel;

    public EmailFocusLambda(FocusRequester focusRequester, InputWrapper inputWrapper, LoginViewModel loginViewModel, int i) {
        this.$focusRequester = focusRequester;
        this.$userIdInput = inputWrapper;
        this.$viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The arguments go in the order focus requester, input, view model, then composer and
        // flags, which matches the constructor's parameter order.
        LoginScreens2.userIdField(this.$focusRequester, this.$userIdInput, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
