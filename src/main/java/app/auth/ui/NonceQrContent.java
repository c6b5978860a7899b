/*
 * Compose content lambda that calls TokenScreen.showExpireNonceButton with the stored session view
 * model and content callback.
 */
package app.auth.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.session3.AuthSessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NonceQrContent implements Function2 {
    public final AuthSessionViewModel viewModel;
    public final Function3 content;

    public NonceQrContent(Function3 function3, AuthSessionViewModel authSessionViewModel, int i) {
        this.viewModel = authSessionViewModel;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object segment, Object batch) {
        Composer composer = (Composer) segment;
        ((Integer) batch).getClass();
        // The changed mask is built from the constant 1 each time, so every rerun passes the same
        // flags.
        TokenScreen.showExpireNonceButton(RecomposeScopeImplKt.updateChangedFlags(1), viewModel, composer, content);
        return Unit.INSTANCE;
    }
}
