/*
 * Captures a ResetPasswordScreen call so that it can be run again on recomposition. Both invoke
 * overloads end in the same call; the boxed one first unboxes the Integer and delegates.
 */
package app.login.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.login2.ForgotPasswordViewModel;

import com.galberio.mobile.android.util.SourceScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda for ResetPasswordScreen, replaying the captured click handler, navigation,
 * holder, content slot and source screen.
 */
public final class LoginSearchContent implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> onClick;
    public final NavHostController viewModel;
    public final ForgotPasswordViewModel stateHolder;
    public final Function3 content;
    public final SourceScreenName sourceScreen;
    public final boolean isEnabled;
    /**
     * Changed bits from the original call. Unlike several sibling lambdas that drop them, this
     * class keeps and forwards them.
     */
    public final int changedFlags;

    public LoginSearchContent(Function0<Unit> onClick, NavHostController viewModel, ForgotPasswordViewModel stateHolder, Function3 content, SourceScreenName sourceScreen, boolean isEnabled, int changedFlags) {
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.content = content;
        this.sourceScreen = sourceScreen;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The changed parameter plays no part; the stored flags are used instead.
     */
    public final void invoke(Composer composer, int changed) {
        // Example: captured flags 0x30 become 0x31 after ORing in 1, then pass through
        // updateChangedFlags before reaching ResetPasswordScreen. The order here matches the
        // constructor's argument order.
        ResetPasswordScreens.ResetPasswordScreen(this.onClick, this.viewModel, this.stateHolder, this.content, this.sourceScreen, this.isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
