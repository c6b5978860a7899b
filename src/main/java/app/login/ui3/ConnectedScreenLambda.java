/*
 * Adapts LoginScreens.ResetPasswordContent to a two-argument function over a Composer. The
 * constructor stores the reset-password state, a content slot, an Android Context, the navigator,
 * a coroutine scope, two flags and a retry callback. Invoke forwards all of them unchanged and in
 * constructor order, followed by the Composer and fixed changed flags.
 */
package app.login.ui3;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;

import app.resetpassword.ResetPasswordState;

public final class ConnectedScreenLambda implements Function2 {
    public final ResetPasswordState uiState;
    public final Function3 content;
    public final Context context;
    public final NavHostController navigator;
    public final CoroutineScope scope;
    /**
     * Both booleans are copied at construction, so later changes in the caller are not seen by
     * invoke; passing new values needs a new instance.
     */
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Function0 onRetry;

    public ConnectedScreenLambda(ResetPasswordState uiState, Function3 content, Context context,
            NavHostController navigator, CoroutineScope scope, boolean isEnabled, boolean isVisible, Function0 onRetry,
            int changed) {
        this.uiState = uiState;
        this.content = content;
        this.context = context;
        this.navigator = navigator;
        this.scope = scope;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onRetry = onRetry;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        LoginScreens.ResetPasswordContent(uiState, content, context, navigator, scope, isEnabled, isVisible, onRetry, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
