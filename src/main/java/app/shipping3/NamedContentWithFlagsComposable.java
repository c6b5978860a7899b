/*
 * Keeps every argument of showLoginNamedFlags except the Composer, so the named section can be
 * re-run with only a Composer. invoke unboxes and ignores its Integer argument and rebuilds the
 * flags from the stored ones.
 */
package app.shipping3;

import androidx.navigation.NavController;
import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for LoginComposablesKt.showLoginNamedFlags; unlike NamedContentComposable, it keeps
 * the caller's changed flags.
 */
public final class NamedContentWithFlagsComposable implements Function2 {
    public final NavController navigator;
    public final ReviewAndPayInitialUserState viewModel;
    public final ReviewAndPayEvent stateHolder;
    public final Function3 content;
    public final String text;
    public final int changedFlags;

    public NamedContentWithFlagsComposable(int changedFlags, NavController navigator, String text, Function3 content, ReviewAndPayEvent stateHolder, ReviewAndPayInitialUserState viewModel) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.content = content;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer value = (Composer)p1;
        ((Integer)p2).intValue();
        // Bit 0 is ORed into the stored flags before normalising; stored flags 4 reach
        // showLoginNamedFlags as updateChangedFlags(5).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer goes third, after the navigator and before the text.
        LoginComposablesKt.showLoginNamedFlags(flags, this.navigator, value, this.text, this.content, this.stateHolder, this.viewModel);
        return Unit.INSTANCE;
    }
}
