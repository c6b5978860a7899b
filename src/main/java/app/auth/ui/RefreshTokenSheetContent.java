/*
 * Compose content lambda that calls TokenScreen.showExpireAuth0Row with the stored session view
 * model and content callback.
 */
package app.auth.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.session3.AuthSessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RefreshTokenSheetContent implements Function2 {
    public final AuthSessionViewModel viewModel;
    public final Function3 content;

    public RefreshTokenSheetContent(Function3 content, AuthSessionViewModel viewModel, int unused) {
        this.viewModel = viewModel;
        this.content = content;
    }

    @Override
    public final Object invoke(Object segment, Object batch) {
        Composer composer = (Composer) segment;
        ((Integer) batch).getClass();
        // Only the constant 1 feeds updateChangedFlags; the second invoke argument must still be
        // an Integer, or the cast throws.
        TokenScreen.showExpireAuth0Row(RecomposeScopeImplKt.updateChangedFlags(1), viewModel, composer, content);
        return Unit.INSTANCE;
    }
}
