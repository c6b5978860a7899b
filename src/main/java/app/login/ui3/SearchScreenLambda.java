/*
 * Adapts LoginScreens.VerifyPinScreen to a two-argument function over a Composer. The constructor
 * captures the PIN recovery state, the navigator, the forgot-password view model, a content slot,
 * a title, the source screen name, two flags and the caller's changed bits. Invoke forwards them
 * in constructor order.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.userlogin.flow.PinRecoveryViewModel;

import com.galberio.mobile.android.util.SourceScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;

import app.login2.ForgotPasswordViewModel;

public final class SearchScreenLambda implements Function2 {
    public final PinRecoveryViewModel state;
    public final NavHostController navigator;
    public final ForgotPasswordViewModel model;
    public final Function3 content;
    public final String title;
    public final SourceScreenName sourceScreen;
    /**
     * The two booleans are copied when the wrapper is built, so changing them needs a new
     * instance.
     */
    public final boolean isModal;
    public final boolean isEnabled;
    public final int changed;

    public SearchScreenLambda(PinRecoveryViewModel state, NavHostController navigator, ForgotPasswordViewModel model,
            Function3 content, String title, SourceScreenName sourceScreen, boolean isModal, boolean isEnabled,
            int changed) {
        this.state = state;
        this.navigator = navigator;
        this.model = model;
        this.content = content;
        this.title = title;
        this.sourceScreen = sourceScreen;
        this.isModal = isModal;
        this.isEnabled = isEnabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object obj) {
        // Flags are 1 OR changed; changed 4 yields 5.
        LoginScreens.VerifyPinScreen(state, navigator, model, content, title, sourceScreen, isModal, isEnabled, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
        return Unit.INSTANCE;
    }
}
